package net.fabricmc.fabric.api.datagen.v1;

/** Stand-in for Fabric API's FabricDataGenerator; the mod adds no data to it. */
public class FabricDataGenerator {
}

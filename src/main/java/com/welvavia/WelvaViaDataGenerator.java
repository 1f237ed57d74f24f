/*
 * Data generation entry point that registers no providers, so a datagen run produces nothing for
 * this mod.
 */
package com.welvavia;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class WelvaViaDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // Mod assets don't need data generation
    }
}

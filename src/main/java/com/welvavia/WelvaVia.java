/*
 * Common entry point that only logs a greeting at startup; config, HUD and key handling are set up
 * by the client initializer.
 */
package com.welvavia;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelvaVia implements ModInitializer {
    public static final String MOD_ID = "welvavia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}

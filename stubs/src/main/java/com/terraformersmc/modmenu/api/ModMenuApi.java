package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's API, the "modmenu" entrypoint. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}

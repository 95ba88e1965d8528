// Stand-in for Fabric Loader's FabricLoader: the loader of this game, the stand-in's launcher.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() { return standin.Launcher.get(); }

    Path getGameDir();

    /** The game dir's config folder. */
    default Path getConfigDir() { return getGameDir().resolve("config"); }
}

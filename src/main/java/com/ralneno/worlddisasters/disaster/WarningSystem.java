/*
 * Sends disaster alerts and forecasts to players as text. broadcast tells every player in the
 * world where a disaster is heading and plays a sound at each one. sendForecast answers one player
 * with the difficulty, the number of active disasters taken from DisasterManager.INSTANCE, and the
 * enabled types whose canSpawn passes at that player's position.
 */
package com.ralneno.worlddisasters.disaster;

import com.ralneno.worlddisasters.config.DisasterConfig;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Broadcasts warnings to all players and offers the forecast query. */
public final class WarningSystem {

    private WarningSystem() {
    }

    public static void broadcast(class_3218 world, Disaster disaster) {
        class_2338 c = disaster.getCenter();
        // Only x and z appear in the message; the center's y is left out.
        String coords = c.method_10263() + ", " + c.method_10260();
        class_2561 line = class_2561.method_43470("⚠ ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(disaster.getType().display() + " (lvl " + disaster.level() + ")")
                        .method_27695(class_124.field_1065, class_124.field_1067))
                .method_10852(class_2561.method_43470(" incoming near " + coords).method_27692(class_124.field_1054));
        class_2561 sub = class_2561.method_43470("▶ TAKE COVER ◀").method_27695(class_124.field_1061, class_124.field_1067);
        for (class_3222 p : world.method_18456()) {
            p.method_7353(line, false);
            // Each player gets the same two components: the alert line with false and the cover
            // prompt with true as method_7353's second argument.
            p.method_7353(sub, true);
            world.method_8396(null, p.method_24515(), class_3417.field_19167,
                    class_3419.field_15250, 1.0f, 0.6f);
        }
    }

    public static void sendForecast(class_3222 player) {
        DisasterConfig cfg = DisasterConfig.get();
        class_3218 world = player.method_51469();
        player.method_7353(class_2561.method_43470("══ Disaster Forecast ══").method_27695(class_124.field_1065, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("Difficulty: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(cfg.difficulty().display).method_27692(class_124.field_1065)), false);
        // Needs DisasterManager.INSTANCE to be assigned; the active-count line is left out when
        // the list is empty.
        List<Disaster> active = DisasterManager.INSTANCE.getActive(world);
        if (!active.isEmpty()) {
            player.method_7353(class_2561.method_43470("⚠ " + active.size() + " disaster(s) active right now!")
                    .method_27692(class_124.field_1061), false);
        }
        class_2338 pos = player.method_24515();
        StringBuilder risks = new StringBuilder();
        // Evaluates canSpawn at the player's own position, while natural spawns test a point 40 to
        // 90 blocks away, so the forecast and actual spawns can disagree.
        for (DisasterType t : DisasterType.values()) {
            if (cfg.isEnabled(t) && t.canSpawn(world, pos)) {
                // A separator goes before every name but the first, giving e.g. "Earthquake, Dense
                // Fog, Plague".
                if (risks.length() > 0) risks.append(", ");
                risks.append(t.display());
            }
        }
        if (risks.length() == 0) {
            player.method_7353(class_2561.method_43470("Conditions are calm.").method_27692(class_124.field_1060), false);
        } else {
            player.method_7353(class_2561.method_43470("Elevated risk: ").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470(risks.toString()).method_27692(class_124.field_1054)), false);
        }
    }
}

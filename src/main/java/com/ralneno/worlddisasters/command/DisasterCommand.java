/*
 * Registers a "disaster" command tree with five subcommands: start, stop and chaos are gated by
 * the OPERATOR predicate, while forecast and info have no requirement. Each handler takes the
 * command source, resolves its world and, where needed, its position as a block position, then
 * delegates to DisasterManager.INSTANCE or WarningSystem. Handlers return 0 on failure, 1 on
 * single success, or the count of affected disasters for chaos and stop. Forecast and info need a
 * player source and return 0 with an error otherwise.
 */
package com.ralneno.worlddisasters.command;

import com.ralneno.worlddisasters.disaster.DisasterManager;
import com.ralneno.worlddisasters.disaster.DisasterType;
import com.ralneno.worlddisasters.disaster.WarningSystem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.function.Predicate;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class DisasterCommand {

    private DisasterCommand() {}

    /**
     * Offers every DisasterType id as a completion; these are only hints, because the argument is
     * a free word that start checks itself.
     */
    private static final SuggestionProvider<class_2168> TYPES = (ctx, builder) -> {
        for (DisasterType t : DisasterType.values()) builder.suggest(t.id());
        return builder.buildFuture();
    };

    /** Operator level 2, for the subcommands that start or stop disasters. */
    private static final Predicate<class_2168> OPERATOR = s -> s.method_9259(2);

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("disaster")
                .then(class_2170.method_9247("start")
                        .requires(OPERATOR)
                        .then(class_2170.method_9244("type", StringArgumentType.word())
                                .suggests(TYPES)
                                .executes(DisasterCommand::start)))
                .then(class_2170.method_9247("stop").requires(OPERATOR).executes(DisasterCommand::stop))
                .then(class_2170.method_9247("chaos").requires(OPERATOR).executes(DisasterCommand::chaos))
                .then(class_2170.method_9247("forecast").executes(DisasterCommand::forecast))
                .then(class_2170.method_9247("info").executes(DisasterCommand::info))
        );
    }

    private static int start(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        String typeId = StringArgumentType.getString(ctx, "type");
        DisasterType type = DisasterType.byId(typeId);
        // byId gives null for an unrecognised id, so the handler reports the raw text and returns
        // 0 without touching the manager.
        if (type == null) {
            src.method_9213(class_2561.method_43470("Unknown disaster type: " + typeId));
            return 0;
        }
        class_3218 world = src.method_9225();
        // The source's exact position is rounded to a block position, which is what the manager
        // receives along with the source's world.
        class_2338 pos = class_2338.method_49638(src.method_9222());
        // A false result from the manager is reported as an error and yields 0, so callers can
        // tell success (1) from refusal.
        if (DisasterManager.INSTANCE.start(world, type, pos)) {
            src.method_9226(() -> class_2561.method_43470("Started ")
                    .method_27692(class_124.field_1060)
                    .method_10852(class_2561.method_43470(type.display()).method_27695(class_124.field_1065, class_124.field_1067)), true);
            return 1;
        } else {
            src.method_9213(class_2561.method_43470("Could not start disaster (too many active?)."));
            return 0;
        }
    }

    private static int chaos(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();
        class_2338 pos = class_2338.method_49638(src.method_9222());
        // The result is the number of disasters the manager started, and it doubles as the command
        // result; the message is still sent when it is 0.
        int count = DisasterManager.INSTANCE.startChaos(world, pos);
        src.method_9226(() -> class_2561.method_43470("⚠ CHAOS UNLEASHED — " + count + " disasters at once!")
                .method_27695(class_124.field_1079, class_124.field_1067), true);
        return count;
    }

    private static int stop(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        // Only disasters in the source's own world are stopped; for example, stopping three gives
        // "Stopped 3 disaster(s)." and a result of 3.
        int count = DisasterManager.INSTANCE.stopAll(src.method_9225());
        src.method_9226(() -> class_2561.method_43470("Stopped " + count + " disaster(s).")
                .method_27692(class_124.field_1054), true);
        return count;
    }

    private static int forecast(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        class_3222 player = src.method_44023();
        // A null player means the source is not a player, such as the console, so there is nobody
        // to send a forecast to.
        if (player == null) {
            src.method_9213(class_2561.method_43470("Only players can request a forecast."));
            return 0;
        }
        WarningSystem.sendForecast(player);
        return 1;
    }

    private static int info(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        class_3222 player = src.method_44023();
        // Info is sent to a specific player, so non-player sources are rejected the same way as
        // for forecast.
        if (player == null) {
            src.method_9213(class_2561.method_43470("Only players can request info."));
            return 0;
        }
        DisasterManager.INSTANCE.sendInfo(src.method_9225(), player);
        return 1;
    }
}

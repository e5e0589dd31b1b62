package com.zaltelin.centralbankupi.Utils;

/**
 * Describes the SIM slots as SimStateChecker last read them, for the log.
 */
public final class SimInfo {

    private SimInfo() {
    }

    public static String getSimSlotInfo() {
        SimStateChecker checker = SimStateChecker.instance;
        if (checker == null) {
            return "not read yet";
        }
        return "SIM 1 ready " + checker.sim1Ready + ", SIM 2 ready " + checker.sim2Ready;
    }
}

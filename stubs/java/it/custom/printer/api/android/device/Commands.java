package it.custom.printer.api.android.device;

/**
 * Stand-in for the printer SDK's command tables under their device-package names (outside code):
 * the three commands sent before a cut, the same sequences as
 * {@link it.custom.printer.api.android.comm.Commands}.
 */
public final class Commands {
    private Commands() {
    }

    public static final int[] CUT_PREP_1 = it.custom.printer.api.android.comm.Commands.preCutCommand1;
    public static final int[] CUT_PREP_2 = it.custom.printer.api.android.comm.Commands.preCutCommand2;
    public static final int[] CUT_PREP_3 = it.custom.printer.api.android.comm.Commands.preCutCommand3;
}

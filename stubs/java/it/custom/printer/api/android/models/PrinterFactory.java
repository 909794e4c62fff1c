package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.connection.PrinterConnection;

/**
 * Stand-in for the printer SDK's driver factory (outside code, written from CustomAndroidAPI and
 * the model drivers): picks the model driver for the model code a printer reports. The drivers
 * list their codes as modelCode, modelIds, or (the KUBE to MyPrinter family) unusedCommand.
 */
public final class PrinterFactory {
    private PrinterFactory() {
    }

    /**
     * @throws CustomException code 9 for a model code no driver lists
     */
    public static PrinterModel create(int id, PrinterConnection c) throws CustomException {
        if (has(DOneModel.modelCode, id)) return new DOneModel(id, c);
        if (has(EcrTouchModel.modelCode, id)) return new EcrTouchModel(id, c);
        if (has(FlexTtModel.modelCode, id)) return new FlexTtModel(id, c);
        if (has(FusionModel.modelCode, id)) return new FusionModel(id, c);
        if (has(GeniusModel.modelCode, id)) return new GeniusModel(id, c);
        if (has(GlpFlexModel.modelCode, id)) return new GlpFlexModel(id, c);
        if (has(K3LotteryModel.modelCode, id)) return new K3LotteryModel(id, c);
        if (has(K3Model.modelCode, id)) return new K3Model(id, c);
        if (has(K80Model.modelCode, id)) return new K80Model(id, c);
        if (has(Kpm216hModel.unusedCommand, id)) return new Kpm216hModel(id, c);
        if (has(KubeModel.unusedCommand, id)) return new KubeModel(id, c);
        if (has(KubeScannerModel.unusedCommand, id)) return new KubeScannerModel(id, c);
        if (has(Modus3Model.unusedCommand, id)) return new Modus3Model(id, c);
        if (has(Modus3xModel.unusedCommand, id)) return new Modus3xModel(id, c);
        if (has(MpRangerModel.unusedCommand, id)) return new MpRangerModel(id, c);
        if (has(My3Model.unusedCommand, id)) return new My3Model(id, c);
        if (has(MyPrinterModel.unusedCommand, id)) return new MyPrinterModel(id, c);
        if (has(P3Printer.modelIds, id)) return new P3Printer(id, c);
        if (has(PLUS2Printer.modelIds, id)) return new PLUS2Printer(id, c);
        if (has(PLUS4Printer.modelIds, id)) return new PLUS4Printer(id, c);
        if (has(Q1Q3Printer.modelIds, id)) return new Q1Q3Printer(id, c);
        if (has(SPrintPrinter.modelIds, id)) return new SPrintPrinter(id, c);
        if (has(TG02HPrinter.modelIds, id)) return new TG02HPrinter(id, c);
        if (has(TG1260HPrinter.modelIds, id)) return new TG1260HPrinter(id, c);
        if (has(TG2460HEJPrinter.modelIds, id)) return new TG2460HEJPrinter(id, c);
        if (has(TG2460HPrinter.modelIds, id)) return new TG2460HPrinter(id, c);
        if (has(TG2480HPrinter.modelIds, id)) return new TG2480HPrinter(id, c);
        if (has(TL60Printer.modelIds, id)) return new TL60Printer(id, c);
        throw new CustomException(9L, "Unsupported printer model " + id);
    }

    private static boolean has(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }
}

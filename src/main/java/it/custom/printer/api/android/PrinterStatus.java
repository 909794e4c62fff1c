/*
 * Turns the printer's numeric status word into fifteen named boolean flags and gives those flags
 * value semantics. FillPrinterStatusFromPrinterFullStatus sets each flag from one bit of the word.
 * Two objects are equal exactly when all fifteen flags match, and hashCode is built from the same
 * flags, so equal objects hash alike. The flags are public and can also be changed directly.
 */
package it.custom.printer.api.android;

/**
 * Class to get printer's full status.
 */
public class PrinterStatus {
	public boolean stsNOPAPER = false;
	public boolean stsNEARENDPAP = false;
	public boolean stsTICKETOUT = false;
	public boolean stsNOHEAD = false;
	public boolean stsNOCOVER = false;
	public boolean stsSPOOLING = false;
	public boolean stsPAPERROLLING = false;
	public boolean stsLFPRESSED = false;
	public boolean stsFFPRESSED = false;
	public boolean stsOVERTEMP = false;
	public boolean stsHLVOLT = false;
	public boolean stsPAPERJAM = false;
	public boolean stsCUTERROR = false;
	public boolean stsRAMERROR = false;
	public boolean stsEEPROMERROR = false;

	/**
	 * Generate a PrinterStatus object from a bitmask.
	 * @param fullStatus The printer's status bitmask
	 */
	static public PrinterStatus 
	FillPrinterStatusFromPrinterFullStatus(long fullStatus) {
		// Each flag starts false and is set only when its mask bit is present; bits outside the
		// fifteen masks are ignored. Example: 0x401 sets stsNOPAPER (0x1) and stsSPOOLING (0x400),
		// while 0x2 alone gives an object with every flag false.
		PrinterStatus st = new PrinterStatus();
		if ((fullStatus & 0x1L) != 0)
			st.stsNOPAPER = true;
		if ((fullStatus & 0x4L) != 0)
			st.stsNEARENDPAP = true;
		if ((fullStatus & 0x20L) != 0)
			st.stsTICKETOUT = true;
		if ((fullStatus & 0x100L) != 0)
			st.stsNOHEAD = true;
		if ((fullStatus & 0x200L) != 0)
			st.stsNOCOVER = true;
		if ((fullStatus & 0x400L) != 0)
			st.stsSPOOLING = true;
		if ((fullStatus & 0x800L) != 0)
			st.stsPAPERROLLING = true;
		if ((fullStatus & 0x2000L) != 0)
			st.stsLFPRESSED = true;
		if ((fullStatus & 0x4000L) != 0)
			st.stsFFPRESSED = true;
		if ((fullStatus & 0x10000L) != 0)
			st.stsOVERTEMP = true;
		if ((fullStatus & 0x80000L) != 0)
			st.stsHLVOLT = true;
		if ((fullStatus & 0x400000L) != 0)
			st.stsPAPERJAM = true;
		if ((fullStatus & 0x1000000L) != 0)
			st.stsCUTERROR = true;
		if ((fullStatus & 0x4000000L) != 0)
			st.stsRAMERROR = true;
		if ((fullStatus & 0x8000000L) != 0)
			st.stsEEPROMERROR = true;
		
		return st;
	}

	@Override
	public int hashCode() {
		// Shifting before each flag puts stsNOPAPER at bit 14 and stsEEPROMERROR at bit 0; fifteen
		// bits fit in an int without overflow. Example: only stsNOPAPER and stsEEPROMERROR set
		// gives 0x4001 = 16385. These bit positions differ from the masks read in
		// FillPrinterStatusFromPrinterFullStatus, so the hash does not reproduce the status word.
		int h = 0;
		h = (h << 1) | (stsNOPAPER ? 1 : 0);
		h = (h << 1) | (stsNEARENDPAP ? 1 : 0);
		h = (h << 1) | (stsTICKETOUT ? 1 : 0);
		h = (h << 1) | (stsNOHEAD ? 1 : 0);
		h = (h << 1) | (stsNOCOVER ? 1 : 0);
		h = (h << 1) | (stsSPOOLING ? 1 : 0);
		h = (h << 1) | (stsPAPERROLLING ? 1 : 0);
		h = (h << 1) | (stsLFPRESSED ? 1 : 0);
		h = (h << 1) | (stsFFPRESSED ? 1 : 0);
		h = (h << 1) | (stsOVERTEMP ? 1 : 0);
		h = (h << 1) | (stsHLVOLT ? 1 : 0);
		h = (h << 1) | (stsPAPERJAM ? 1 : 0);
		h = (h << 1) | (stsCUTERROR ? 1 : 0);
		h = (h << 1) | (stsRAMERROR ? 1 : 0);
		h = (h << 1) | (stsEEPROMERROR ? 1 : 0);
		return h;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
            return true;
        }
		// null and objects of other types fail instanceof and compare unequal.
		if (!(o instanceof PrinterStatus)) {
			return false;
		}
		
		PrinterStatus s = (PrinterStatus)o;
				
		if (stsNOPAPER != s.stsNOPAPER)
			return false;
		if (stsNEARENDPAP != s.stsNEARENDPAP)
			return false;
		if (stsTICKETOUT != s.stsTICKETOUT)
			return false;
		if (stsNOHEAD != s.stsNOHEAD)
			return false;
		if (stsNOCOVER != s.stsNOCOVER)
			return false;
		if (stsSPOOLING != s.stsSPOOLING)
			return false;
		if (stsPAPERROLLING != s.stsPAPERROLLING)
			return false;
		if (stsLFPRESSED != s.stsLFPRESSED)
			return false;
		if (stsFFPRESSED != s.stsFFPRESSED)
			return false;
		if (stsOVERTEMP != s.stsOVERTEMP)
			return false;
		if (stsHLVOLT != s.stsHLVOLT)
			return false;
		if (stsPAPERJAM != s.stsPAPERJAM)
			return false;
		if (stsCUTERROR != s.stsCUTERROR)
			return false;
		if (stsRAMERROR != s.stsRAMERROR)
			return false;
		if (stsEEPROMERROR != s.stsEEPROMERROR)
			return false;
		
		return true;
	}	
}

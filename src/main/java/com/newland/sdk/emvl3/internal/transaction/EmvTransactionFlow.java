/*
 * Runs one contact chip-card transaction against an EMV level-2 engine (l2Service), with a host
 * callback (AidConfigSource) for PIN entry, application choice, language, account and final-select
 * data. initTransaction resets the per-transaction state. processTransaction then powers the card
 * on, builds the AID list from a configuration file, selects an application and loads its
 * parameters, and drives read-record, offline data authentication, restrictions, cardholder
 * verification, risk management, terminal action analysis and the first GENERATE AC. generateAc2
 * completes the second GENERATE AC from the host response. Per-AID parameters live in CardData,
 * and cardFeatures is a 7-byte feature bitmap that isBitSet tests and applyTerminalConfig pushes
 * into the engine. The order initTransaction, processTransaction, then generateAc2 and the AC
 * accessors is required, because the later calls read objects created by the earlier ones.
 */
package com.newland.sdk.emvl3.internal.transaction;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.crypto.Crypto;
import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_emv;
import com.newland.nsdk.core.api.internal.emvl2.type.candidate_emv;
import com.newland.nsdk.core.api.internal.emvl2.type.emvTagAttr;
import com.newland.nsdk.core.api.internal.emvl2.type.publickey;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.listener.Candidate;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;
import com.newland.sdk.emvl3.api.common.util.TimeUtils;
import com.newland.sdk.emvl3.internal.configuration.AidImpl;
import com.newland.sdk.emvl3.internal.configuration.ExceptionFileImpl;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds its state in instance fields, so one instance serves one transaction at a time; only
 * terminalAtc is shared across instances.
 */
class EmvTransactionFlow {

	/**
	 * Static, so every instance in the process shares this counter. setTransactionData advances it
	 * before each use and resets it to 1 once its old value is above 99999, so the values written
	 * run from 2 up to 100000, then restart at 1.
	 */
	static int terminalAtc = 1;

	/**
	 * Must be set through setCallback before processTransaction, since most steps call into it
	 * without a null check.
	 */
	private AidConfigSource callback;
	private EMVL2ServiceImpl l2Service;
	
	/**
	 * Filled by NAPIEMVL2BuildCandidateList; selectApplication and selectCandidate index into it,
	 * and NAPIEMVL2InitiateApplication may prune it between retries.
	 */
	private ArrayList<candidate_emv> candidateList;
	/**
	 * Only the AID records, without the feature records, in the same order as aidEntries; this is
	 * the terminal list handed to the L2 candidate builder.
	 */
	private ArrayList<aidlist_emv> aidLists; 
	/**
	 * Remembers each AID's record offset, so that after selection applyAidConfig can re-read the
	 * full record for the chosen AID.
	 */
	private ArrayList<AidEntry> aidEntries;
	
	/**
	 * The 7-byte feature bitmap from tag DF24. It stays null until a DF24 value arrives, and
	 * isBitSet reports every bit clear while it is null. initTransaction does not reset it, so it
	 * carries over between transactions until a new DF24 is read.
	 */
	private byte[] cardFeatures;
	/**
	 * Per-AID risk and authentication parameters, recreated by initTransaction and filled by
	 * applyAidConfig or setTagValue.
	 */
	private CardData cardData;
	/**
	 * Record source shared by loadAidList, which walks it sequentially, and applyAidConfig, which
	 * re-reads a single record by offset.
	 */
	private AidImpl aidConfig = new AidImpl(2);
	/**
	 * Set by verifyCardholder for CVM codes 3, 5 and 30, and read through isCvmSkipped.
	 */
	private boolean cvmSkipped = false;

	/**
	 * One-element arrays and a buffer serve as out parameters for the GENERATE AC calls. They stay
	 * null until initTransaction, so isOfflineApproved and getAcData need that call first.
	 */
	private int[] acType = null;
	private byte[] acData = null;
	private int[] acDataLen = null;

	public EmvTransactionFlow(EMVL2ServiceImpl l2Service) {
		this.l2Service = l2Service;
	}

	/**
	 * Links an AID list entry to the file offset of the record it came from.
	 */
	private class AidEntry {
		int fileOffset;
		aidlist_emv aidList = new aidlist_emv();
	}

	/**
	 * Buffers with fixed capacity: recordData and extraData hold at most 252 bytes, so DF44 or
	 * DF45 values passed to setTagValue must stay within that size or the copy throws.
	 */
	private class CardData {
		byte[] recordData = new byte[252];
		int recordLen;
		byte[] extraData = new byte[252];
		int extraLen;

		/**
		 * TAC arrays are 5 bytes and are written whole. The IAC-named arrays are 4 bytes and may
		 * be partly overwritten, which keeps their trailing bytes.
		 */
		byte[] tacDenial = new byte[5];
		byte[] tacDefault = new byte[5];
		byte[] tacOnline = new byte[5];

		byte[] iacDenial = new byte[4];
		byte[] iacOnline = new byte[4];
		/**
		 * processTransaction and getRequestAcType read bits of iacDefault as flow options: byte 0
		 * bits 0x80, 0x40 and 0x20 steer refund and void, and byte 1 bit 0x80 controls the TVR
		 * adjustment after terminal action analysis.
		 */
		byte[] iacDefault = new byte[4];

		int terminalCapability;
		int terminalType;

		/**
		 * Room for 10 two-byte pairs; pairCount is the value length halved, so an odd trailing
		 * byte is never scanned.
		 */
		byte[] pairData = new byte[20];
		int pairCount;
	}

	/**
	 * Walks the configuration records from offset 8. Each record starts at the previous offset
	 * plus its length plus 3; for example, a 40-byte record at offset 8 puts the next record at
	 * 51. A record whose 9F06 is five zero bytes carries the DF24 feature bitmap and is applied at
	 * once. Every other record becomes an AID entry. Returns 0 at the end of the file, -34 when
	 * the count is below 1, and -1 on any other read error.
	 */
	private int loadAidList() {
		int ret = 0;
		int nOffset = 8;
		int nLength = 0;

		int num = aidConfig.getAidCount();
		LoggerUtils.d(num + "");
		// Returns before the lists are cleared, so on this path they keep whatever they held.
		if (num < 1) {
			return -34;
		}

		aidLists.clear();
		aidEntries.clear();

		while (true) {
			byte[] result = new byte[2000];
			int[] Len = new int[1];
			int[] AidErrorLen = new int[1];

			// AidErrorLen receives the record length, and the loop uses it to step to the next
			// offset on both success and the -5010 skip.
			ret = aidConfig.getConfigFromFile(result, Len, AidErrorLen,
					nOffset);
			if (ret < 0) {
				// End of records ends the load with success, even when no AID entry was collected;
				// the later candidate build then sees an empty list.
				if (ret == -5005) {
					return 0;
				}
				// A record that cannot be read is skipped by its reported length, so one bad
				// record does not stop the rest from loading.
				if (ret == -5010) {
					nOffset += (AidErrorLen[0] + 3);
					continue;
				}
				LoggerUtils.d("111 GetAidFromFile faill, ret=" + ret);
				return -1;

			}
			
			EmvTLV[] list = TLVUtils.getTLVList(result, 0, Len[0]);
			aidlist_emv tmpAidList = new aidlist_emv();
			AidEntry aidEntry = new AidEntry();
			
			// Feature records never reach aidLists, so they can never become a candidate.
			if (hasAidFlag(list)) {
				cardFeatures = TLVUtils.getValueFromTLVlist(0xDF24, list);
				if (cardFeatures != null) {
					applyTerminalConfig(cardFeatures);
				}
			} else {
				for (int i = 0; i < list.length; i++) {
					int tag = list[i].getTag();
					switch (tag) {
					case 0x9F06:
						
						System.arraycopy(list[i].getValue(), 0,
								tmpAidList.aid, 0, list[i].getLen());
						
						tmpAidList.aidLen = list[i].getLen();
						break;
					case 0x9F40:

						// Takes bytes 3 and 4 of the 9F40 value as the code table, so the value
						// must be at least 5 bytes long or the copy throws.
						System.arraycopy(list[i].getValue(), 3,
								tmpAidList.codeTable, 0, 2);
						break;
					case 0xDF01:
						tmpAidList.aidOpt = list[i].getValue()[0];
						break;

					case 0x1F811F: // tag definitions, 28 bytes each
						// Integer division drops any partial definition; for example, an 86-byte
						// value gives 3 definitions and ignores the last 2 bytes.
						tmpAidList.tagDefCount = list[i].getLen() / 28;
								
						LoggerUtils.d("list[i].getLen()=" + list[i].getLen());
						LoggerUtils.d("list[i].getTag()=" + list[i].getTag());
						LoggerUtils.d("tmpAidList.tagDefCount="
								+ tmpAidList.tagDefCount);
						LoggerUtils.d("list[i].getValue()="
								+ BytesUtils.bytesToHex(list[i].getValue()));
						for (int j = 0; j < tmpAidList.tagDefCount; j++) {

							emvTagAttr tmp = new emvTagAttr();
							byte[] def = new byte[28];
							// Each 28-byte definition is seven 4-byte integers, in order: tag,
							// template1, template2, source, format, minLen and maxLen.
							System.arraycopy(list[i].getValue(), j * 28, def, 0, 28);

							tmp.tag = BytesUtils.bytesToInt(def,
									0, 4);
							LoggerUtils.d("tmp.tag="
									+ BytesUtils.bytesToInt(def,
											0, 4));
							tmp.template1 = BytesUtils.bytesToInt(
									def, 4, 4);
							LoggerUtils.d("tmp.template1 ="
									+ BytesUtils.bytesToInt(def,
											4, 4));
							tmp.template2 = BytesUtils.bytesToInt(
									def, 8, 4);
							LoggerUtils.d("tmp.template2="
									+ BytesUtils.bytesToInt(def,
											8, 4));

							tmp.source = BytesUtils.bytesToInt(
									def, 12, 4);
							LoggerUtils.d("tmp.source="
									+ BytesUtils.bytesToInt(def,
											12, 4));
							tmp.format = BytesUtils.bytesToInt(
									def, 16, 4);
							LoggerUtils.d("tmp.format="
									+ BytesUtils.bytesToInt(def,
											16, 4));

							tmp.minLen = BytesUtils.bytesToInt(
									def, 20, 4);
							LoggerUtils.d("tmp.minLen="
									+ BytesUtils.bytesToInt(def,
											20, 4));
							tmp.maxLen = BytesUtils.bytesToInt(
									def, 24, 4);
							LoggerUtils.d("tmp.maxLen="
									+ BytesUtils.bytesToInt(def,
											24, 4));
							tmpAidList.tagDefs[j] = tmp;
						}
						break;
					}
				}
		
				aidLists.add(tmpAidList);
				aidEntry.aidList = tmpAidList;
				// Stores the start offset of this record, not the offset of the next one, which is
				// what applyAidConfig needs to re-read it.
				aidEntry.fileOffset = nOffset;
				aidEntries.add(aidEntry);

			}

			// The offset advances only after the record has been recorded, so fileOffset above
			// refers to the current record.
			nLength = AidErrorLen[0];
			nOffset += (nLength + 3);
		}
	}

	/**
	 * Loops over NAPIEMVL2CardholderVerification. Each call returns in type[0] the CVM the engine
	 * wants performed, and the terminal writes the outcome into result[0] for the next call to
	 * consume. The loop returns 0 when the engine reports code 0 or a CVM step completes the
	 * process, -10 when the engine returns -10, and -524 or -525 from the CDCVM checks under code
	 * 31.
	 */
	private int verifyCardholder() {

		byte[] type = new byte[1];
		byte[] result = new byte[10];
		byte[] result1 = new byte[16];

		int nRet = 0;
		int nPINResult = 0;
		type[0] = 0;
		publickey pinPK = null;
		while (true) {
			// result is both input and output: it carries the previous step's outcome into the
			// engine and the engine's data, such as the PIN try counter, back out.
			nRet = l2Service.NAPIEMVL2CardholderVerification(type, result);
			LoggerUtils.v("111 NAPIEMVL2CardholderVerification ret: " + nRet);
			LoggerUtils.v("" + BytesUtils.bytesToHex(type));

			if (-10 == nRet)
			{
				return -10;
			}

			// Ends verification early when the third byte of CVM Results (9F34) is 0x01 and the
			// last reported outcome was 0x13.
			byte[] cvmResult = getData(0x9F34);
			if (cvmResult != null && cvmResult.length == 3) {
				if (cvmResult[2] == 0x01 && result[0] == 0x13) {
					LoggerUtils.v("");
					return 0;
				}
			}

			LoggerUtils.v("" + type[0]);

			byte cvm = type[0];
			switch (cvm) {
			case 0:
				LoggerUtils.v("");
				return 0;

			// Codes 1 and 4 leave the switch and reach the offline PIN code below; codes 3 and 5
			// do the same after setting cvmSkipped.
			case 1:
			case 4:
				// offline PIN, handled after the switch
				break;

			// Online PIN maps the callback result to an outcome byte: 0 gives 0x0A, -508 gives
			// 0x02, -502 or -503 gives 0x03, and any other failure gives 0x01. It then asks the
			// engine for the next step.
			case 2:
				LoggerUtils.v("111 ---online pin---");
				nPINResult = callback.getPin(0, 0, null,
						null);
				LoggerUtils.v("111 getPIN, nRet=" + nPINResult);

				if (nPINResult == 0)
					result[0] = 0x0A;
				else {
					if (nPINResult == -508) {
						result[0] = 0x02;
					} else {
						if (nPINResult == -502 || nPINResult == -503) {
							result[0] = 0x03;
						} else {
							result[0] = 0x01;
						}
					}

				}
				continue;

			case 3:
			case 5:
				this.cvmSkipped = true;
				break;

			// Code 30 counts as skipped but reports outcome 0 to the engine instead of prompting.
			case 30:
				this.cvmSkipped = true;
				result[0] = 0;
				continue;

			case 31:
				LoggerUtils.d("111 CUSTOM_CONDITION="
						+ BytesUtils.bytesToHex(result));

				// Both bits of 0x21 must be set in result[0]; otherwise, or when the AID check
				// fails, the step reports 0x12.
				if (isCdcvmSupported() && (result[0] & 0x21) == 0x21) {

					// readIccTag queries the card directly; a missing DF45 reports 0x13 and lets
					// the engine move on.
					byte[] iccResult = readIccTag(0xDF45);
					LoggerUtils.d("" + BytesUtils.bytesToHex(iccResult));
					if (iccResult == null) {
						result[0] = 0x13;
						continue;
					}
					// When bit 0x10 of the card's DF45 is clear, verification stops with -525
					// instead of going back to the engine.
					if ((iccResult[0] & 0x10) != 0x10) {
						LoggerUtils
								.d("111 L3_ERR_DISCOVER_CDCVM_NO_ENROLLED");
						return -525;
					}
					// The checks below read bytes 4 and 6, so a 9F52 shorter than 7 bytes is
					// reported as 0x13 rather than indexed.
					iccResult = readIccTag(0x9F52);
					LoggerUtils.d("" + BytesUtils.bytesToHex(iccResult));
					if ((iccResult == null) || (iccResult.length < 7)) {
						result[0] = 0x13;
						continue;
					}
					// When bit 0x20 of 9F52 byte 4 is set, bit 0x20 of TVR byte 3 (index 2) is set
					// in the engine and the step reports 0x13.
					if ((iccResult[4] & 0x20) == 0x20) {
						byte[] tvr = getData(0x95);

						LoggerUtils.d("" + BytesUtils.bytesToHex(tvr));
						if ((tvr != null) && (tvr.length == 5)) {
							tvr[2] |= 0x20;
							LoggerUtils.d("111 ---TVR after---:"
									+ BytesUtils.bytesToHex(tvr));
							setData(0x95, tvr);
						}
						result[0] = 0x13;
						continue;
					}
					if ((iccResult[6] & 2) == 0) {
						LoggerUtils
								.d(BytesUtils.bytesToHex(iccResult)
										+ "");
						LoggerUtils.d("111 L3_ERR_DISCOVER_CDCVM");

						return -524;
					}
					// Bit 0x02 of 9F52 byte 6 must be set to reach this check (its absence returns
					// -524 above); when bit 0x01 is also set, the step reports 0x13.
					if ((iccResult[6] & 1) == 1) {
						result[0] = 0x13;
						continue;
					}
					// Builds a 3-byte CVM Results value from the first two bytes of result plus 2
					// and stores it as 9F34, then ends verification with success without another
					// engine call.
					byte[] sigBkup = new byte[3];
					System.arraycopy(result, 0, sigBkup, 0, 2);
					sigBkup[2] = 2;
					setData(0x9F34, sigBkup);

					LoggerUtils
							.d("111 ---set CVMResult---:"
									+ BytesUtils.bytesToHex(sigBkup));
					return 0;
				}
				result[0] = 0x12;
				continue;

			// Passes the first byte of 9F62 (0 when absent) and 9F61 to the callback; acceptance
			// reports 0, and any other answer reports 0x13.
			case 32: {
				byte[] iccResult = getData(0x9F62);
				if (iccResult == null) {
					iccResult = new byte[] { 0 };
				}

				byte[] iccResult1 = getData(0x9F61);

				if (callback.verifyCustomCvm(iccResult[0], iccResult1) == 0)
					result[0] = 0;
				else
					result[0] = 0x13;
				continue;
			}

			default:
				result[0] = 0x12;
				continue;

			}

			// Codes 1 and 3 use pinType 1 with no key. Codes 4 and 5 fetch the PIN public key from
			// the engine first and use pinType 2.
			int pinType;
			if (cvm != 3 && cvm != 1) {
				pinPK = new publickey();
				l2Service.NAPIEMVL2GetPinpk(pinPK);
				pinType = 2;
			} else {
				pinType = 1;
			}

			// On entry to this path result[0] holds the value the engine returned, which is passed
			// to the callback as the try counter.
			byte tryCounter = result[0];

			LoggerUtils.v("111 ---offline pin---");
			LoggerUtils.v("111 pinType=" + pinType + ",pinTryCount="
					+ tryCounter);
			if (pinPK != null) {
				LoggerUtils.v("111 pinPK.pk_mod_len = " + pinPK.pk_mod_len);
			}

			nPINResult = callback.getPin(pinType, tryCounter,
					pinPK, result1);

			LoggerUtils.v("111 getPIN, nRet=" + nPINResult);
			LoggerUtils.v("" + BytesUtils.bytesToHex(result1));

			// PIN entry failures map to the same outcome bytes as online PIN.
			if (nPINResult != 0) {
				if (nPINResult == -508)
				{
					result[0] = 0x02;
				} else {
					if (nPINResult == -502 || nPINResult == -503)
					{
						result[0] = 0x03;
					} else {
						result[0] = 0x01;
					}
				}

			} else {
				// -112 is the signed byte 0x90, so this checks that the card answered 90 00.
				// Success reports 0x04; otherwise 0x05 is reported, with the card's two status
				// bytes in result[1] and result[2].
				if (-112 == result1[0] && result1[1] == 0x00) {
					LoggerUtils
							.d("111 --EMVL2_CVS_OFFLINEPIN_VERIFICATION_OK---");
					result[0] = 0x04;
				} else {
					LoggerUtils
							.d("111 --EMVL2_CVS_OFFLINEPIN_VERIFICATION_FAIL---");
					result[0] = 0x05;
					result[1] = result1[0];
					result[2] = result1[1];
				}
			}

		}
	}
	
	
	/**
	 * Returns 1 when the PAN and PAN sequence number are in the exception file and 0 otherwise.
	 * The lookup runs only when feature bit 776 (0x0308: byte 3, mask 0x08) is set.
	 */
	private int checkBlackCard(){
		if (!isBitSet(776, cardFeatures)) {
			return 0;
		}

		String pan = getPan();
		if (pan == null) {
			return 0;
		}

		// A card without 5F34 is looked up with sequence code 0xFF.
		byte[] ExceptionConditionCode = getData(0x5F34);
		byte exceptionCode = (byte) 0xFF;
		if (ExceptionConditionCode != null) {
			exceptionCode = ExceptionConditionCode[0];
		}
		
		ExceptionFileImpl exceptionFile = new ExceptionFileImpl();
		if (exceptionFile.isExist(pan, exceptionCode)) {
			return 1; //BlackCard
		}else{
			return 0;
		}
	}

	/**
	 * Copies each engine candidate into a callback Candidate, including the 9F0A value when the
	 * candidate carries custom tag data. Returns the index chosen by the callback, or the
	 * callback's nonzero return code unchanged; selectApplication treats any negative value as a
	 * failure.
	 */
	private int selectCandidate() {
		ArrayList<Candidate> candidateList_callback = new ArrayList<Candidate>();
		for (int i = 0; i < candidateList.size(); i++) {
			Candidate candidate = new Candidate();
			candidate_emv candidateEmv = this.candidateList
					.get(i);
			candidate.setAID(candidateEmv.adfName);
			candidate.setLabel(candidateEmv.label);
			candidate.setPreferName(candidateEmv.apn);
			candidate.setIssuerCodeTableIndex(candidateEmv.codeTable);
			candidate.setPriority(candidateEmv.api);

			candidate.setTerminalCodeTable(candidateEmv.aidList.codeTable);
			candidate.setLanguagePreference(candidateEmv.language);
			candidate.setCustomTagData(candidateEmv.tagData);
			if (candidate.getCustomTagData() != null) {
				LoggerUtils.d("setCustomTagData="
						+ BytesUtils.bytesToHex(candidate.getCustomTagData()));
				LoggerUtils.d("setCustomTagData="
						+ candidate.getCustomTagData().length);

				EmvTLV[] tlvList = TLVUtils.getTLVList(
						candidate.getCustomTagData(), 0,
						candidate.getCustomTagData().length);
				candidate.setTag9F0A(TLVUtils.getValueFromTLVlist(0x9F0A,
						tlvList));
				if (candidate.getTag9F0A() != null) {
					LoggerUtils.d(BytesUtils.bytesToHex(candidate.getTag9F0A())
							+ "");
				}
			}
			candidateList_callback.add(candidate);
		}

		// select[0] is read only when the callback returns 0.
		int[] select = new int[1];
		int ret = callback.selectCandidateList(candidateList_callback, select);
		LoggerUtils.d("111 selectCandidateList, ret=" + ret);

		if (ret != 0) {
			return ret;
		}

		LoggerUtils.d("111 select[0]=" + select[0]);
		return select[0];
	}

	/**
	 * Returns the first of tags 4F, 84 and 9F06 that the engine holds, or null when none is
	 * present. Callers use the result as the selected application's identifier.
	 */
	private byte[] getCvmList() {
		byte[] result = getData(0x4F);
		if (result == null) {
			result = getData(0x84);
			if (result == null) {
				result = getData(0x9F06);
			}
		}
		return result;
	}
	
	
	/**
	 * Returns -1 when no identifier is available and -2 when no prefix comparison matches;
	 * processTransaction acts only on result 1.
	 */
	private int getCardAssociation() {
		byte[] caCode = getCvmList();
		if (caCode == null) {
			return -1;
		}

		if (BytesUtils.compareBytes(caCode, new byte[] {}, 5)) {
			return 1;
		}
		if (BytesUtils.compareBytes(caCode, new byte[] {}, 5)) {
			return 2;
		}
		if (BytesUtils.compareBytes(caCode, new byte[] {}, 5)) {
			return 5;
		}
		if (BytesUtils.compareBytes(caCode, new byte[] {}, 5)) {
			return 3;
		}
		if (BytesUtils.compareBytes(caCode, new byte[] {}, 5)) {
			return 6;
		}
		return -2;
	}
	
	
	
	private int getErrorCode() {
        return l2Service.NAPIEMVL2GetErrorCode();
    }

	/**
	 * Reflects the acType written by the most recent GENERATE AC call.
	 */
	public boolean isOfflineApproved() {
		return acType[0] == 1;
	}
	
	
	public boolean isCvmSkipped() {
		return this.cvmSkipped;
	}

	/**
	 * Returns a copy of the bytes the second GENERATE AC reported, or null when it reported none.
	 */
	public byte[] getAcData() {
		int length = acDataLen[0];
		if (length <= 0) {
			return null;
		}

		byte[] data = new byte[length];
		System.arraycopy(acData, 0, data, 0, length);
		return data;
	}
	

	/**
	 * Prefers the PAN from tag 5A and falls back to Track 2 (57); null when neither yields one.
	 */
	private String getPan(){
		String pan = getPanData();
		if (pan == null) {
			pan = getTrack2Pan();
			if (pan == null) {
				pan = null;
			}
		}
		return pan;
	}

	/**
	 * The PAN is the hex digits before the first 'D' separator. For example, Track 2 bytes 47 61
	 * 73 90 01 01 00 10 D2 ... give 4761739001010010. Without a separator, i reaches the full hex
	 * length, so values longer than 19 digits return null.
	 */
	private String getTrack2Pan() {
		byte[] buffer = getData(0x57);
		if (buffer == null) {
			return null;
		}

		String value = BytesUtils.bytesToHex(buffer);
		int i = 0;
		while (i < value.length()) {
			if ((value.charAt(i) == 'd') || (value.charAt(i) == 'D'))
				break;
			i ++;
		}

		if (i > 19) {
			LoggerUtils.e(i + "" + "exceed Max len 19");
			return null;
		}

		return value.substring(0, i);

	}
	
	/**
	 * Cuts the hex at the first 'F' pad nibble; for example, 9 bytes ending in 1F give 17 digits.
	 * A padded value returns there without the 19-digit check, so only unpadded values longer than
	 * 19 digits give null.
	 */
	private String getPanData() {
		byte[] buffer = getData(0x5A);
		if (buffer == null) {
			LoggerUtils.e("111 5A is null");
			return null;
		}

		String value = BytesUtils.bytesToHex(buffer);
		int i = 0;
		while (i < value.length()) {
			if ((value.charAt(i) == 'f') || (value.charAt(i) == 'F'))
				return value.substring(0, i);
			i++;
		}

		if (i > 19) {
			LoggerUtils.e(i + "" + " exceed max len 19");
			return null;
		}

		return value.substring(0, i);
	}
	

	
	
	/**
	 * Requires an application identifier of at least 5 bytes before comparing its first 5 bytes.
	 */
	boolean isCdcvmSupported() {
		byte[] cvmList = getCvmList();
		LoggerUtils.d(cvmList + "");
		if (cvmList == null || cvmList.length < 5) {
			return false;
		}

		return BytesUtils.compareBytes(cvmList, new byte[] {}, 5)
				|| BytesUtils.compareBytes(cvmList, new byte[] {}, 5)
				|| BytesUtils.compareBytes(cvmList, new byte[] {}, 5)
				|| BytesUtils.compareBytes(cvmList, new byte[] {}, 5);
	}
	
	
	
	/**
	 * Passes the application identifier to callback.onFinalSelect and stores every TLV the
	 * callback returns into the engine. Returns -10000 when there is no identifier, and -506 when
	 * data came back but parsed to no TLVs. Otherwise it returns the callback's own code, even if
	 * nonzero after the data has been stored.
	 */
	private int loadSelectResponse() {

		int ret = 0;
		byte[] cvmList = getCvmList();
		if (cvmList == null) {
			return -10000;
		}
		
		byte[] respData = new byte[2000];
		int[] respDataLen = new int[1];
		ret = callback.onFinalSelect(2, cvmList, respData, respDataLen);

		if (respDataLen[0] > 0) {
			EmvTLV[] tlvList = TLVUtils.getTLVList(respData, 0, respDataLen[0]);
			if (tlvList.length == 0) {
				return -506;
			}
			
			
			for (EmvTLV tlv : tlvList) {
				l2Service.NAPIEMVL2SetData(tlv.getTag(), tlv.getValue(),
						tlv.getLen());
			}
		}

		return ret;
	}
	
	
	/**
	 * Returns the callback result unchanged; only nonzero results are logged.
	 */
	private int selectAccount() {
		int ret = callback.selectAccount();
		if (ret == 0) {
			return 0;
		}

		LoggerUtils.d("111 selectAccount, ret=" + ret);
		return ret;
	}
	

	public void setCallback(AidConfigSource callback) {
		this.callback = callback;
	}


	/**
	 * Must precede processTransaction: it clears the engine's tag data and recreates CardData, the
	 * lists and the AC out parameters. acData gets 80 bytes, which limits how much data
	 * generateAc2 can receive.
	 */
	public int initTransaction() {

		LoggerUtils.d("111 contact initTransaction->");
		
		l2Service.NAPIEMVL2InitTagData();
		cardData = new CardData();

		candidateList = new ArrayList<candidate_emv>();
		aidLists = new ArrayList<aidlist_emv>();
		aidEntries = new ArrayList<AidEntry>();

		cvmSkipped = false;
		acType = new int[1];
		acData = new byte[80];
		acDataLen = new int[1];
		return 0;
	}

	/**
	 * Always returns 0, whatever the engine does.
	 */
	public int freeGlobals() {
        l2Service.NAPIEMVL2FreeGlobalVariable();
		return 0;
	}

	/**
	 * Reads control tags from tlvList, then runs the transaction steps in order, stopping at the
	 * first failure. flowCond[0] reports how the flow ended: 0 for a simple flow stopped after
	 * read-record, 3, 4 or 5 from the first GENERATE AC, and 1 otherwise. Returns 0 only for a
	 * simple flow or a first AC result of -14 or -12. Other returns are -512 or -517, callback
	 * codes, or engine error codes through resolveFailure.
	 */
	public int processTransaction(EmvTLV[] tlvList, int[] flowCond) {

		int ret = 0;
		byte emvTransType = 0;
		byte terminalRisk = 0;
		byte[] ctlFlow = new byte[3];
		byte[] transCtrl = new byte[4];
		boolean isFallBack = false;
		boolean fSimple = false;

		// Both 1F8164 and 1F8165 set isFallBack from bit 0x80 of their first byte, so whichever
		// appears later in tlvList wins.
		for (int i = 0; i < tlvList.length; i++) {

			int len = tlvList[i].getLen();
			int tag = tlvList[i].getTag();
			switch (tag) {
			case 0x9C:
				if (len == 1) {
					emvTransType = tlvList[i].getValue()[0];
				}
				break;

			case 0x1F8122:
				if (len == 3) {
					System.arraycopy(tlvList[i].getValue(), 0, ctlFlow, 0, 3); 
				}
				break;

			case 0x1F8126:
				if (len == 1) {
					terminalRisk = tlvList[i].getValue()[0];
				}
				break;

			case 0x1F8128: // simple transaction
				if (tlvList[i].getValue()[0] == 0x01) {
					fSimple = true;
				}
				break;

			case 0x1F8164:
				if (len == 1) {
					if ((tlvList[i].getValue()[0] & 0x80) == 0x80) {
						isFallBack = true;
					} else {
						isFallBack = false;
					}
				}
				break;

			case 0x1F8165:
				if (len == 4) {
					System.arraycopy(tlvList[i].getValue(), 0, transCtrl, 0, 4); 
					if ((transCtrl[0] & 0x80) == 0x80) {
						isFallBack = true;
					} else {
						isFallBack = false;
					}
				}
				break;
			}
		}

		LoggerUtils.d("111 fallbackCtrl:" + BytesUtils.bytesToHex(ctlFlow));

		// Preset so that every early return below reports 1 unless a later branch overwrites it.
		flowCond[0] = 1;
		// A power-on failure returns -512 when ctlFlow[0] is 1 and -517 otherwise.
		ret = TransactionController.getInstance().powerOn();
		LoggerUtils.d("111 cardActivate ret:" + ret);
		if (ret != 0) {
			if (ctlFlow[0] == 0x01) {
				return -512;
			}else{
				return  -517;
			}
		}

		// When bit 0x08 of transCtrl[2] is set, event 1 is sent before the AID list loads, and a
		// nonzero reply aborts.
		if ((transCtrl[2] & 0x08) == 0x08) {
			ret = callback.notifyEvent(1, null);
			if (ret != 0) {
				return ret;
			}
		}

		ret = loadAidList();	

		if (ret < 0) {
			LoggerUtils.e("111 buildAidList fail, ret=" + ret);
			return ret;
		}

		LoggerUtils.d("111 candidate_l2:" + candidateList.isEmpty());
		LoggerUtils.d(this.aidLists.isEmpty() + "");
		// -200 and -201 are not failures: they choose automatic selection or cardholder
		// confirmation in selectApplication.
		ret = l2Service.NAPIEMVL2BuildCandidateList(candidateList, aidLists);
		LoggerUtils.d(ret + "");

		boolean isAutoSelect = false;
		boolean isCardholdConfirm = false;

		if (ret != 0) {
			LoggerUtils.d(getErrorCode() + "");
			if (ret == -200) { 
				isAutoSelect = true;
			} else if (ret == -201) { 
				isCardholdConfirm = true;
			} else {
				// fall back unless one of the enabled error conditions applies
				if ((ret != -2)
					&& (ctlFlow[0] != (byte) 0x01)
					&& ((-5 != getErrorCode()) || ((ctlFlow[1] & 0x20) != 0x00))
					&& ((-18 != getErrorCode()) || ((ctlFlow[1] & 0x40) != 0x00))
					&& ((-6 != getErrorCode()) || ((ctlFlow[1] & 0x80) != 0x00)))
				{
					// Example: error -5 with ctlFlow[0] = 0 and ctlFlow[1] = 0x20 passes the test
					// and returns -517; the same error with ctlFlow[1] = 0x00 returns -5 instead.
					LoggerUtils.d("111 ---FALLBACK---");
					return -517;
				} 
				else {
					return getErrorCode();
				}
			}
		}

		int[] aidOffset = new int[1];
		// Repeats application selection until NAPIEMVL2InitiateApplication succeeds. A -11 result
		// goes round again, and selectApplication then asks the engine to choose from the
		// candidate list as it now stands.
		while (true) {
			ret = selectApplication(isFallBack,
					isCardholdConfirm, isAutoSelect, aidOffset);

			if (ret != 0) {
                                // -502 and -503 skip the fallback test and are returned as they
                                // are.
                                if(ret == -502 || ret == -503)
                                {  
                                    return ret;
                                }
				// Same fallback test as after the candidate build, but without the -2 and -6
				// conditions.
				if ((ctlFlow[0] != (byte) 0x01)
						&& ((-5 != getErrorCode()) || ((ctlFlow[1] & 0x20) != 0x00))
						&& ((-18 != getErrorCode()) || ((ctlFlow[1] & 0x40) != 0x00)))
				{
					LoggerUtils.d("111 ---FALLBACK---");
					return -517;
				} else {
					return getErrorCode();
				}
			}

			// AID parameters are written first so that the transaction TLVs set next override any
			// tag both supply, such as 5F2A.
			ret = applyAidConfig(aidOffset[0]);
			if (ret != 0) {
				return ret;
			}

			setTransactionData(tlvList);

			ret = loadSelectResponse();
			if (ret != 0) {
				LoggerUtils.d("111 onFinalSelect, ret=" + ret);
				return ret;
			}

			// Feature 0x08 means byte 0, mask 0x08; the callback receives the card's language
			// preference (5F2D), which may be null.
			if (isBitSet(0x08, cardFeatures)) 
			{
				byte[] codeTable = getData(0x5F2D);
				ret = callback.selectLanguage(codeTable);

				if (ret != 0) {
					LoggerUtils.d("111 select language, ret=" + ret);
					return ret;
				}
			}

			// Feature 0x0680 means byte 6, mask 0x80.
			if (isBitSet(0x0680, cardFeatures))
			{
				ret = selectAccount();
				if (ret != 0) {
					LoggerUtils.d("111 onSelectAccount, ret=" + ret);
					return ret;
				}
			}

			// Computed before initiation so that it is available for the failure branch below.
			int CardAssociation = getCardAssociation();
			LoggerUtils.d("111 CardAssociation=" + CardAssociation);
			
			ret = l2Service.NAPIEMVL2InitiateApplication(candidateList);
			
			LoggerUtils.d(ret + "");
			if (ret == 0) {
				break;
			}
			
			if (ret == -11) {
				
				continue;
			}

			
			// Only association 1 with ctlFlow[0] equal to 0 turns an initiation failure into -517.
			if ((CardAssociation == 1) && (ctlFlow[0] == 0x00)) {
				LoggerUtils.d("111 ---FALLBACK(VISA)---");
				return -517;
			}

			return resolveFailure();
		}

		ret = l2Service.NAPIEMVL2ReadApplicationData();
		
		
		
		LoggerUtils.d(ret + "");
		if (ret != 0) {
			return resolveFailure();
		}
		
		
		// Refund (9C = 0x20) with bit 0x80, or void (0x02) with bit 0x40, of iacDefault[0] stops
		// after read-record with flowCond 0.
		if (emvTransType == 0x20) // refund
		{
			if ((cardData.iacDefault[0] & 0x80) != 0) {
				LoggerUtils.d("111 ---Simple flow for CT Refund---");
				flowCond[0] = 0;
				return 0;
			}
		} else if (emvTransType == 0x02) // void
		{
			if ((cardData.iacDefault[0] & 0x40) != 0) {
				LoggerUtils.d("111 ---Simple flow for CT Void---");
				flowCond[0] = 0;
				return 0;
			}
		}
		if (fSimple) 
		{
			LoggerUtils.d("111 ---Simple flow ---");
			flowCond[0] = 0;
			return 0;
		}

		// force a configured key index pair when 9F08 and 9F09 differ
		if (cardData.pairCount > 0) {
			// When 9F09 differs from 9F08 in its first two bytes, the configured pairs are scanned
			// two bytes at a time. If one equals 9F08, 9F08 is written into 9F09. Example:
			// pairData 00 8C 00 96 and 9F08 00 96 match at the second pair.
			byte[] pk_index = getData(0x9F08);
			if (pk_index != null) {
				byte[] pk_index_used = getData(0x9F09);
				if (!BytesUtils.compareBytes(pk_index_used, pk_index, 2)) {
					if (pk_index_used != null) {
						LoggerUtils.d("111 jniNAPIEMVL2OfflineDataAuthentication, ret="
								+ BytesUtils.bytesToHex(pk_index_used));
					}

					LoggerUtils.d("111 jniNAPIEMVL2OfflineDataAuthentication, ret="
							+ BytesUtils.bytesToHex(pk_index));
					LoggerUtils.d("111 jniNAPIEMVL2OfflineDataAuthentication, ret="
							+ BytesUtils.bytesToHex(cardData.pairData));

					byte[] pForcedPair = new byte[2];
					int j = 0;
					int i = 0;

					for (j = 0; j < cardData.pairCount; j++) {
						System.arraycopy(cardData.pairData, i, pForcedPair, 0, 2);
						if (BytesUtils.compareBytes(pForcedPair, pk_index, 2)) {
							setData(0x9F09, pk_index);
							break;
						}
						i += 2;
					}
				}
			}
		}

		// With bit 0x40 of transCtrl[0] set, the PAN is shown for confirmation; a refusal returns
		// the callback code with flowCond 1.
		if ((transCtrl[0] & 0x40) == 0x40) 
		{
			String pan = getPan();
			ret = callback.confirmPan(pan);
			if (ret != 0) {
				flowCond[0] = 1;
				return ret;
			}
		}

		ret = l2Service.NAPIEMVL2OfflineDataAuthentication(cardData.recordData,
				cardData.recordLen);
		LoggerUtils.d("111 jniNAPIEMVL2OfflineDataAuthentication, ret=" + ret);
		
		if (ret != 0) {
			// -300 with feature 0x0120 (byte 1, mask 0x20) sends event 2 before the failure is
			// returned; the notify result is ignored.
			if (ret == -300) {
				if (isBitSet(0x0120,
						cardFeatures)) {
					callback.notifyEvent(2, null);
				}
			}

			return resolveFailure();
		}

		ret = l2Service.NAPIEMVL2ProcessingRestrictions();
		LoggerUtils.d("111 jniNAPIEMVL2ProcessingRestrictions, ret=" + ret);
		if (ret != 0) {
			return resolveFailure();
		}

		ret = verifyCardholder();
		LoggerUtils.d("111 cardHolderVerfication, ret=" + ret);
		if (ret != 0) {
			// The CDCVM errors from verifyCardholder are returned as they are instead of being
			// replaced by the engine error code.
			if (ret == -524 || ret == -525) {

				return ret;
			} else {
				return resolveFailure();
			}
		}

		int blackCard = checkBlackCard();
		LoggerUtils.d("111 blackCard=" + blackCard);
		
		
		byte[] terminalRiskManagementAndAdditionalTLV = new byte[6];

		// The exception-file result and terminalRisk feed terminal risk management, together with
		// the AID's terminal type, capability and iacDenial.
		ret = l2Service.NAPIEMVL2RiskManagement(blackCard, terminalRisk,
				terminalRiskManagementAndAdditionalTLV, cardData.terminalType,
				cardData.terminalCapability, cardData.iacDenial);

		LoggerUtils.d(ret + "");
		
		
		if (ret != 0) {
			return resolveFailure();
		}

		LoggerUtils.d("transFlowOptions()="
				+ BytesUtils.bytesToHex(cardData.iacDefault));
		LoggerUtils.d("ucTransType()=" + emvTransType);

		// refund: request AAC
		if ((emvTransType == 0x20) && ((cardData.iacDefault[0] & 0x20) != 0)) {
			LoggerUtils.d("111 ---Request AAC For Refund---");
			// A TAC-default of all 0xFF overlaps any nonzero TVR byte. This holds here and in the
			// later offline check in getRequestAcType, because the change stays in cardData for
			// the rest of the transaction.
			System.arraycopy(new byte[] { (byte) 0xFF, (byte) 0xFF,
					(byte) 0xFF, (byte) 0xFF, (byte) 0xFF }, 0,
					cardData.tacDefault, 0, 5);
		}

		LoggerUtils.d("transFlowOptions()="
				+ BytesUtils.bytesToHex(cardData.iacDefault));

		int[] result = new int[1];
		// result[0] receives the AC type that terminal action analysis chose and is then used as
		// the request for the first GENERATE AC.
		ret = l2Service.NAPIEMVL2TerminalActionAnalysis(result,
				cardData.tacDefault, cardData.tacOnline, cardData.tacDenial,
				0, cardData.extraData,
				cardData.extraLen);

		LoggerUtils.d("111 jniNAPIEMVL2TerminalActionAnalysis, ret=" + ret);

		if (ret != 0) {
			return resolveFailure();
		}

		// When analysis chose 0 and iacDefault[1] has bit 0x80, TVR byte 0 bit 0x80 is cleared,
		// but only if bit 0x04 is clear: a TVR starting 0x80 becomes 0x00, while one starting 0x84
		// is left alone.
		if ((result[0] == 0) && ((cardData.iacDefault[1] & 0x80)) == 0x80) {
			byte[] pTvr = getData(0x95);


			LoggerUtils.d(BytesUtils.bytesToHex(pTvr) + "");
			if ((pTvr != null) && (pTvr.length == 5)) {
				if (((pTvr[0] & 0x80) == 0x80) && ((pTvr[0] & 0x04) == 0)) {
					pTvr[0] &= 0x7F;
					setData(0x95, pTvr);

					LoggerUtils.d(BytesUtils.bytesToHex(pTvr) + "");
				}
			}
		}

        // The same refund condition also forces the first AC request to type 0, whatever analysis
        // chose.
        if ((emvTransType == 0x20)
            && (((cardData.iacDefault[0]) & 0x20) != 0)) {
            LoggerUtils.d("111 ---Request AAC For Refund---");
            result[0] = 0;
        }


		
		ret = l2Service.NAPIEMVL2GenerateAC1st(acType, result[0]);
		LoggerUtils.d(ret + "");

		// A -15 result runs the second GENERATE AC at once with type 0, no scripts and no output
		// buffer, and its result goes through the switch below.
		if (ret == -15) {
			ret = l2Service.NAPIEMVL2GenerateAC2nd(acType,
					0, null, 0, null,
					0, null, null);
			LoggerUtils.d(ret + "");
		}
		byte[] terminalParametersTLV1 = getData(0x9B);

		if(terminalParametersTLV1 != null)
			LoggerUtils.v("" + BytesUtils.bytesToHex(terminalParametersTLV1));
		// -14 and -12 are the only successful outcomes, giving flowCond 5 and 4; -13 gives 3 and
		// any other code gives 1, both returned as failures.
		switch (ret) {
		case -14:
			flowCond[0] = 5;
			break;

		case -13:
			flowCond[0] = 3;
			return resolveFailure();

		case -12:
			flowCond[0] = 4;
			break;

		default:
			flowCond[0] = 1;
			return resolveFailure();

		}

		return 0;
	}

	/**
	 * Sends the tag's hex digits followed by 00 to the card through jniGetICCardData; for example,
	 * 0xDF45 sends DF 45 00. Returns the value of that tag from the response, or null when the
	 * call fails, the response is shorter than 2 bytes, it does not end in status 90 00, or the
	 * tag is not in the returned TLVs.
	 */
	private byte[] readIccTag(int tag) {
		String commands = "" + Integer.toHexString(tag).toUpperCase() + "00";

		LoggerUtils.d("getEmvDataFromCard c:" + commands);

		byte[] apduSend = BytesUtils.hexStringToBytes(commands);

		byte[] responseTemp = new byte[256];

		LoggerUtils.d("getEmvDataFromCard: " + tag);

		int[] responseTempLen = new int[1];

		int ret = EmvConfigUtils.jniGetICCardData(
				0, 0, apduSend.length,
				apduSend, responseTempLen, responseTemp);

		LoggerUtils.d("getEmvDataFromCard: ret: " + ret);

		if (ret != 0) {
			return null;
		}

		LoggerUtils.d("getEmvDataFromCard: responseLength: " + responseTempLen[0]);

		byte[] response = new byte[responseTempLen[0]];
		System.arraycopy(responseTemp, 0, response, 0, responseTempLen[0]);

		LoggerUtils.d("getEmvDataFromCard: response: " + BytesUtils.bytesToHex(response));

		if (responseTempLen[0] < 2) {
			return null;
		}

		String responseDetail = BytesUtils.bytesToHex(response);
		if (!responseDetail.endsWith("9000")) {
			return null;
		}

		byte[] responseData = new byte[responseTempLen[0] - 2];
		System.arraycopy(response, 0, responseData, 0, responseData.length);

		LoggerUtils.d("getEmvDataFromCard: response value: "
				+ BytesUtils.bytesToHex(responseData));

		// The two status bytes have already been removed, so only the data part is parsed.
		EmvTLV[] tlvList = TLVUtils.getTLVList(responseData, 0, responseData.length);
		if (tlvList.length == 0) {
			return null;
		}

		for (EmvTLV curTlv : tlvList) {
			if (curTlv.getTag() == tag) {
				return curTlv.getValue();
			}
		}

		return null;
	}

	/**
	 * For the TAC and IAC tags, DF24 and 1F8120 this returns the internal arrays themselves, so a
	 * caller writing into them changes the transaction state. DF44, DF45 and 1F812B return trimmed
	 * copies, or null when empty; unknown tags return null.
	 */
	public byte[] getTagValue(int tag) {
		byte[] result = null;
		switch (tag) {
		case 0xDF11:
			return cardData.tacDenial;
		case 0xDF12:
			return cardData.tacOnline;
		case 0xDF13:
			return cardData.tacDefault;
		case 0xDF15:
			return cardData.iacDenial;

		case 0xDF16:
			return new byte[] { (byte) cardData.terminalCapability };

		case 0xDF17:
			return new byte[] { (byte) cardData.terminalType };

		case 0xDF22:
			return cardData.iacOnline;
		case 0xDF24:
			return cardFeatures;

		case 0xDF44:
			if (cardData.recordLen > 0) {
				result = new byte[cardData.recordLen];
				System.arraycopy(cardData.recordData, 0, result, 0,
						result.length);
			}
			return result;

		case 0xDF45:
			if (cardData.extraLen > 0) {
				result = new byte[cardData.extraLen];
				System.arraycopy(cardData.extraData, 0, result, 0,
						result.length);
			}
			return result;

		case 0x1F8120:
			return cardData.iacDefault;

		case 0x1F812B:
			if (cardData.pairCount > 0) {
				result = new byte[cardData.pairCount * 2];
				System.arraycopy(cardData.pairData, 0, result, 0, result.length);
			}
			return result;
		}

		return null;
	}

	/**
	 * Returns 0 when the value is stored, and also for any tag not listed. Returns -506 when a
	 * length check fails. TAC tags need exactly 5 bytes, the IAC-named tags accept up to 4 and
	 * overwrite only that many leading bytes, and DF24 needs exactly 7.
	 */
	public int setTagValue(int tag, byte[] value) {
		switch (tag) {
		case 0xDF11:
			if (value.length == 5) {
				System.arraycopy(value, 0, cardData.tacDenial, 0,
						value.length);
				return 0;
			}
			break;

		case 0xDF12:
			if (value.length == 5) {
				System.arraycopy(value, 0, cardData.tacOnline, 0,
						value.length);
				return 0;
			}
			break;

		case 0xDF13:
			if (value.length == 5) {
				System.arraycopy(value, 0, cardData.tacDefault, 0,
						value.length);
				return 0;
			}
			break;

		case 0xDF15:
			if (value.length <= 4) {
				System.arraycopy(value, 0, cardData.iacDenial, 0,
						value.length);
				return 0;
			}
			break;

		// Only the first byte is stored, so an empty value throws.
		case 0xDF16:
			cardData.terminalCapability = value[0];
			return 0;

		case 0xDF17:
			cardData.terminalType = value[0];
			return 0;

		case 0xDF22:
			if (value.length <= 4) {
				System.arraycopy(value, 0, cardData.iacOnline, 0,
						value.length);

				return 0;
			}
			break;

		case 0xDF24:
			LoggerUtils.d(BytesUtils.bytesToHex(value) + "");
			// The engine configuration is re-applied only when the new bitmap differs; the stored
			// copy is always exactly 7 bytes.
			if (value.length == 7) {
				if (!BytesUtils.compareBytes(value, cardFeatures, 7)) {

					applyTerminalConfig(value);
				}

				cardFeatures = Arrays.copyOf(value, 7);
				return 0;
			}
			break;

		// Any length is stored, up to the 252-byte buffer.
		case 0xDF44:
			cardData.recordLen = value.length;
			System.arraycopy(value, 0, cardData.recordData, 0, cardData.recordLen);

			return 0;

		case 0xDF45:
			cardData.extraLen = value.length;
			System.arraycopy(value, 0, cardData.extraData, 0, cardData.extraLen);
			return 0;

		case 0x1F8120:
			if (value.length <= 4) {
				System.arraycopy(value, 0, cardData.iacDefault, 0,
						value.length);
				return 0;
			}
			break;

		// Up to 20 bytes; for example, a 6-byte value gives pairCount 3.
		case 0x1F812B:
			if (value.length <= 20) {
				cardData.pairCount = value.length / 2;
				System.arraycopy(value, 0, cardData.pairData, 0, value.length);
				return 0;
			}
			break;

		default:
			return 0;
		}

		return -506;
	}

	/**
	 * Lists the same 12 tags that setTagValue and getTagValue handle.
	 */
	public boolean isSettableTag(int tag) {
		return tag == 0xDF11 || tag == 0xDF12
				|| tag == 0xDF13 || tag == 0xDF15
				|| tag == 0xDF16 || tag == 0xDF17
				|| tag == 0xDF22 || tag == 0xDF24
				|| tag == 0xDF44
				|| tag == 0xDF45
				|| tag == 0x1F8120
				|| tag == 0x1F812B;
	}

	
	/**
	 * Writes the transaction TLVs into the engine and then derives the remaining terminal data.
	 * The amount tags need BCD digits only: a nibble above 9 makes Long.parseLong throw. Tags not
	 * handled by a case are written as they are unless EmvL3Impl marks them as configuration tags.
	 */
	private void setTransactionData(EmvTLV[] tlvList) {

		Long amount = (long) 0, amountOther = (long) 0;
		boolean isSet = false;
		byte trans_set = 0;

		for (int i = 0; i < tlvList.length; i++) {

			int len = tlvList[i].getLen();
			int tag = tlvList[i].getTag();
			switch (tag) {
			
			case 0x9A:
				if (len == 3) {
					trans_set |= 0x01;
					l2Service.NAPIEMVL2SetData(0x9A,
							tlvList[i].getValue(), len);
				}
				break;

			case 0x9C:
				if (len == 1) {
					l2Service.NAPIEMVL2SetData(0x9C,
							tlvList[i].getValue(), len);
				}
				break;

			case 0x5F2A:
				if (len == 2) {
					l2Service.NAPIEMVL2SetData(0x5F2A,
							tlvList[i].getValue(), len);
				}
				break;

			case 0x5F36:
				if (len == 1)
					l2Service.NAPIEMVL2SetData(0x5F36,
							tlvList[i].getValue(), len);
				break;

			case 0x5F57:
				if (len == 1) {
					l2Service.NAPIEMVL2SetData(0x5F57,
							tlvList[i].getValue(), len);
				}
				break;

			// 9F02 is only remembered here; it is written after the loop as the sum of both
			// amounts.
			case 0x9F02:

				if (len == 6) {
					amount = Long.parseLong(BytesUtils.bytesToHex(tlvList[i]
							.getValue()));
				}
				break;

			case 0x9F03:
				if (len == 6) {
					l2Service.NAPIEMVL2SetData(0x9F03,
							tlvList[i].getValue(), len);

					amountOther = Long.parseLong(BytesUtils
							.bytesToHex(tlvList[i].getValue()));
					isSet = true;
				}
				break;

			case 0x9F21:
				if (len == 3) {
					trans_set |= 0x02;
					l2Service.NAPIEMVL2SetData(0x9F21,
							tlvList[i].getValue(), len);
				}
				break;

			case 0x9F53:
				if (len == 1) {
					l2Service.NAPIEMVL2SetData(0x9F53,
							tlvList[i].getValue(), len);
				}
				break;
				
                       default:
                                if (!EmvL3Impl.isConfigTag(tag)) {
                			l2Service.NAPIEMVL2SetData(tag,
                					tlvList[i].getValue(), len);
                		}
			}
		}

		// Example: 9F02 000000001000 and 9F03 000000000500 give 1500, so 81 becomes 00 00 05 DC
		// and 9F02 becomes 00 00 00 00 15 00.
		amount += amountOther;

		// The binary amount uses intValue, keeping the low 32 bits of the sum.
		l2Service.NAPIEMVL2SetData(0x81,
				BytesUtils.intToBytes(amount.intValue(), 4), 4);
		l2Service.NAPIEMVL2SetData(0x9F02,
				BytesUtils.hexToBytes(String.format("%012d", amount)), 6);

		// Without a 6-byte 9F03 in the input, the other amount is written as six zero bytes.
		if (!isSet) {
			l2Service.NAPIEMVL2SetData(0x9F03,
					new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 }, 6);
		}

		// Date (9A) and time (9F21) are taken from the clock only when the input lacked a 3-byte
		// value for them.
		if ((trans_set & 0x01) == 0) {
			String date = TimeUtils.getCurrentTime("yyMMdd");

			LoggerUtils.d("111 data:" + date);
			l2Service.NAPIEMVL2SetData(0x9A,
					BytesUtils.hexToBytes(date), 3);
		}

		if ((trans_set & 0x02) == 0) {
			String time = TimeUtils.getCurrentTime("HHmmss");
			LoggerUtils.d("111 time:" + time);
			l2Service.NAPIEMVL2SetData(0x9F21,
					BytesUtils.hexToBytes(time), 3);
		}

		// Four random bytes from the CRYPTO module form the unpredictable number. If getRandom
		// throws, the value stays null and the bytes after the first of the absolute-time hex are
		// used instead.
		Crypto cipherModule = (Crypto) NSDKModuleManagerImpl
				.getInstance().getModule("CRYPTO");

		byte[] result_terminal_sn = null;
		try {
			result_terminal_sn = cipherModule.getRandom(4);

		} catch (NSDKException e) {
			LoggerUtils.d("111 cipherModule.getRandom:"+e.getCode());
			e.printStackTrace();
		}

		if (result_terminal_sn == null) {
			result_terminal_sn = new byte[4];
			System.arraycopy(
					BytesUtils.hexToBytes(TimeUtils.getAbsoluteTime()),
					1, result_terminal_sn, 0, 4);
		}

		// unpredictable number
		l2Service.NAPIEMVL2SetData(0x9F37,
				result_terminal_sn, 4);

		if (terminalAtc++ > 99999) {
			terminalAtc = 1;
		}

		LoggerUtils.d("nTerminalATC:" + terminalAtc);
		// Eight decimal digits packed as BCD give 4 bytes; for example, 42 becomes 00 00 00 42.
		String _atc = String.format("%08d", terminalAtc);
		LoggerUtils.d(_atc + "");
		byte[] result_atc = BytesUtils.str2bcd(_atc, false);
		LoggerUtils.d("usTerminalATC:"+BytesUtils.bytesToHex(result_atc));
		
		l2Service.NAPIEMVL2SetData(0x9F41,
				result_atc, 4);
	}

	/**
	 * Returns a copy sized to the length the engine reports, or null when it reports 0 or less.
	 */
	private byte[] getData(int tag) {
		byte[] resultTemp = new byte[256];
		int resultTempLen = l2Service.NAPIEMVL2GetData(tag, resultTemp,
				resultTemp.length);

		if (resultTempLen <= 0) {
			return null;
		}

		byte[] result = new byte[resultTempLen];
		System.arraycopy(resultTemp, 0, result, 0, resultTempLen);

		return result;
	}

	private int setData(int tag, byte[] value) {
		return l2Service.NAPIEMVL2SetData(tag, value, value.length);
	}

	/**
	 * Reads the host response from tlvList: 1F8112 gives the AC type that was sent, 8A the
	 * authorisation response code, 71 and 72 the issuer scripts, and 91 the issuer authentication
	 * data. It then requests the second GENERATE AC. Only engine result -12 succeeds, with step[0]
	 * = 4; -13 gives 3 and any other code gives 1, both returned as failures.
	 */
	public int generateAc2(boolean isOnlineApprove, EmvTLV[] tlvList,
			int[] step) {

		byte[] arc = new byte[2];
		byte sentAcType = 0;
		int ret = 0;
		
		TLVUtils tlv = new TLVUtils();
		
		TLVUtils.PackTLV issuerScriptTemplate1 = tlv.newPackTLV();
		TLVUtils.PackTLV issuerScriptTemplate2 = tlv.newPackTLV();

		// Every 71 or 72 entry is appended to one packed template per kind, so several scripts
		// travel together.
		for (int i = 0; i < tlvList.length; i++) {

			int len = tlvList[i].getLen();
			int tag = tlvList[i].getTag();
			switch (tag) {
			case 0x1F8112:
				if (len == 1) {
					sentAcType = tlvList[i].getValue()[0];
				}
				break;

			case 0x8A:
				if (len == 2) {
					System.arraycopy(tlvList[i].getValue(), 0, arc, 0,
							arc.length);
				}
				break;
			case 0x71:
				issuerScriptTemplate1.append(tlvList[i].getTag(),
						tlvList[i].getValue());
				break;

			case 0x72:
				issuerScriptTemplate2.append(tlvList[i].getTag(),
						tlvList[i].getValue());
				break;

			case 0x91:
				l2Service.NAPIEMVL2SetData(0x91,
						tlvList[i].getValue(), len);
				break;
			}
		}

		int nRequireAcType = getRequestAcType(isOnlineApprove, arc, sentAcType);

		LoggerUtils.d("111 reqAcType=" + nRequireAcType);

		// Preset to the buffer capacity (80 after initTransaction) so the engine knows how much it
		// may write; it then holds the length actually written.
		acDataLen[0] = acData.length;

		byte[] script71 = issuerScriptTemplate1.pack();
		byte[] script72 = issuerScriptTemplate2.pack();
		ret = l2Service.NAPIEMVL2GenerateAC2nd(acType, nRequireAcType,
                                    script71, script71.length, script72, script72.length, acData, acDataLen);

		LoggerUtils.d(ret + "");

		switch (ret) {
		case -13:
			step[0] = 3;
			return resolveFailure();

		case -12:
			step[0] = 4;
			break;

		default:
			step[0] = 1;
			return resolveFailure();
		}

		return 0;
	}

	/**
	 * True when the record's 9F06 begins with five zero bytes, which marks a feature record rather
	 * than an AID.
	 */
	private boolean hasAidFlag(EmvTLV[] tlvList) {
		byte[] aidFlag = TLVUtils.getValueFromTLVlist(0x9F06,
				tlvList);
		if (aidFlag != null) {
			return BytesUtils.compareBytes(aidFlag, new byte[5], 5);
		}

		return false;
	}

	/**
	 * Chooses a candidate index and selects it in the engine, then looks up that AID's record
	 * offset in aidEntries. The callback is asked when exactly one candidate needs confirmation,
	 * when several exist without automatic selection, when isFallBack is set, or after a -11
	 * retry; otherwise index 0 is used. If no entry matches, aidOffset keeps the value it had.
	 */
	private int selectApplication(boolean isFallBack,
			boolean isCardholdConfirm, boolean isAutoSelect, int[] aidOffset) {

		int ret = 0;
		boolean flag1 = false;
		int candaditeNum = candidateList.size();
		LoggerUtils.d("111 candaditeNum=" + candaditeNum);
		LoggerUtils.d("111 isAlwaysSelect=" + isFallBack);
		LoggerUtils.d("111 isCardholdConfirm=" + isCardholdConfirm);
		LoggerUtils.d("111 isAutoSelect=" + isAutoSelect);

		int index = 0;
		while (true) {
			if (((candaditeNum == 1) && (isCardholdConfirm))
					|| ((candaditeNum > 1) && !isAutoSelect)
					|| isFallBack || flag1) {

				index = selectCandidate();

				// Negative choices other than -502, -503 and -520 are turned into -10.
				if (index < 0) {
                                    if(index != -503 && index != -502 && index != -520)
						return -10;
                                    else
						return index;
				}

				// Event 1 follows every callback selection, and a nonzero reply aborts selection.
				ret = callback.notifyEvent(1, null);
				if (ret != 0) {
					return ret;
				}

			}

			LoggerUtils.d("111 index=" + index);

			ret = l2Service.NAPIEMVL2SelectApplication(index, candidateList);

			LoggerUtils.d(ret + "");

			if (ret != 0) {
				LoggerUtils.d(getErrorCode() + "");
				// -11 sets flag1 so that the next pass always asks the callback, even for a single
				// auto-selected candidate.
				if (ret == -11) {
					LoggerUtils.d("111 ----Select Again----");
					flag1 = true;
					continue;
				}

				return ret;
			}

			break;

		}

		aidlist_emv selectAid = candidateList.get(index).aidList;

		LoggerUtils.d(selectAid + "");
		LoggerUtils.d(BytesUtils.bytesToHex(selectAid.aid, 0, selectAid.aidLen) + "");

		for (int i = 0; i < aidEntries.size(); i++) {
			AidEntry aidEntry = this.aidEntries.get(i);
			aidlist_emv aidIndex = aidEntry.aidList;
			if (isSameAid(selectAid, aidIndex)) {
				aidOffset[0] = aidEntry.fileOffset;

				LoggerUtils.d("111 fileOffset[0]=" + aidOffset[0]);
				break;
			}
		}

		return 0;
	}

	/**
	 * AIDs match only when their lengths are equal and all bytes up to that length are equal.
	 */
	private boolean isSameAid(aidlist_emv srcAid, aidlist_emv guestAid) {
		int len = srcAid.aidLen;

		if (len != guestAid.aidLen) {
			return false;
		}

		return BytesUtils.compareBytes(srcAid.aid, guestAid.aid, len);
	}
	

	/**
	 * The high byte of bit selects the features byte and the low byte is a mask whose bits must
	 * all be set; for example, 0x0680 tests byte 6 against 0x80 and 776 (0x0308) tests byte 3
	 * against 0x08. A null bitmap or an index past its end gives false.
	 */
	private boolean isBitSet(int bit, byte[] features) {
		boolean result = false;
		int index = bit >> 8; // high byte: index into features
		byte value = (byte) (bit & 0xFF); // low byte: bit mask

		if (features != null && (index >= 0) && (index < features.length)
				&& ((features[index] & value) == value)) {
			result = true;
		}

		return result;
	}

	/**
	 * Writes all ten engine configuration switches, 1 when the matching feature bit is set and 0
	 * when it is not, so a cleared bit also turns its switch off.
	 */
	private void applyTerminalConfig(byte[] features) {

		if (isBitSet(0x80, features)) {
			l2Service.NAPIEMVL2SetConfig(1,1);
		} else {
			l2Service.NAPIEMVL2SetConfig(1,0);
		}

		if (isBitSet(0x40, features)) {
			l2Service.NAPIEMVL2SetConfig(2, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(2, 0);
		}

		if (isBitSet(0x0280, features)) {
			l2Service.NAPIEMVL2SetConfig(769, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(769, 0);
		}

		if (isBitSet(0x0208, features)) {
			l2Service.NAPIEMVL2SetConfig(770, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(770, 0);
		}

		if (isBitSet(0x0240, features)) {
			l2Service.NAPIEMVL2SetConfig(772,1);
		} else {
			l2Service.NAPIEMVL2SetConfig(772,0);
		}

		if (isBitSet(0x0380, features)) {
			l2Service.NAPIEMVL2SetConfig(1025, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(1025, 0);
		}

		if (isBitSet(0x0340, features)) {
			l2Service.NAPIEMVL2SetConfig(1026, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(1026, 0);
		}

		if (isBitSet(0x0320, features)) {
			l2Service.NAPIEMVL2SetConfig(1028, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(1028, 0);
		}

		if (isBitSet(0x0420, features)) {
			l2Service.NAPIEMVL2SetConfig(1281, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(1281, 0);
		}

		if (isBitSet(0x0408, features)) {
			l2Service.NAPIEMVL2SetConfig(1282, 1);
		} else {
			l2Service.NAPIEMVL2SetConfig(1282, 0);
		}
	}

	/**
	 * Re-reads the selected AID's record and applies it. Terminal data tags go to the engine, and
	 * risk parameters and the feature bitmap go into CardData. A read error is returned unchanged;
	 * otherwise the result is 0.
	 */
	private int applyAidConfig(int offset) {

		byte[] resultTemp = new byte[2000];
		int[] resultTempLen = new int[1];
		int ret = aidConfig.getConfigFromFile(resultTemp, resultTempLen, null, offset);
						
		if (ret < 0) {
			LoggerUtils.e("111 getConfigFromFile error,ret=" + ret);
			return ret;
		}

		EmvTLV[] tlvList = TLVUtils.getTLVList(resultTemp, 0, resultTempLen[0]);

		int tag = 0;
		int len = 0;
		byte[] value = null;
		for (int i = 0; i < tlvList.length; i++) {
			tag = tlvList[i].getTag();
			len = tlvList[i].getLen();
			value = tlvList[i].getValue();

			// Most engine tags are written with a fixed length whatever the record holds, for
			// example 6 for 9F01 and 15 for 9F16; 9F1D and 9F4E pass the record's own length.
			switch (tag) {
			case 0x5F2A:
				l2Service.NAPIEMVL2SetData(tag, value, 2);
				break;

			case 0x5F36:
				l2Service.NAPIEMVL2SetData(tag, value, 1);
				break;

			case 0x9F01:
				l2Service.NAPIEMVL2SetData(tag, value, 6);
				break;

			case 0x9F09:
				l2Service.NAPIEMVL2SetData(tag, value, 2);
				break;

			case 0x9F15:
				l2Service.NAPIEMVL2SetData(tag, value, 2);
				break;

			case 0x9F16:
				l2Service.NAPIEMVL2SetData(tag, value, 15);
				break;

			case 0x9F1A:
				l2Service.NAPIEMVL2SetData(tag, value, 2);
				break;

			case 0x9F1B:
				l2Service.NAPIEMVL2SetData(tag, value, 4);
				break;

			case 0x9F1C:
				l2Service.NAPIEMVL2SetData(tag, value, 8);
				break;

			case 0x9F1D:
				l2Service.NAPIEMVL2SetData(tag, value, len);
				break;

			case 0x9F1E:
				l2Service.NAPIEMVL2SetData(tag, value, 8);
				break;

			case 0x9F33:
				l2Service.NAPIEMVL2SetData(tag, value, 3);
				break;

			case 0x9F35:
				l2Service.NAPIEMVL2SetData(tag, value, 1);
				break;

			case 0x9F3C:
				l2Service.NAPIEMVL2SetData(tag, value, 2);
				break;

			case 0x9F3D:
				l2Service.NAPIEMVL2SetData(tag, value, 1);
				break;

			case 0x9F40:
				l2Service.NAPIEMVL2SetData(tag, value, 5);
				break;

			case 0x9F4E:
				l2Service.NAPIEMVL2SetData(tag, value, len);
				break;
				
			case 0xDF11:
				System.arraycopy(value, 0, cardData.tacDenial, 0, 5);
				break;

			case 0xDF12:
				System.arraycopy(value, 0, cardData.tacOnline, 0, 5);
				break;

			case 0xDF13:
				System.arraycopy(value, 0, cardData.tacDefault, 0, 5);
				break;

			case 0xDF15:
				System.arraycopy(value, 0, cardData.iacDenial, 0, len);
				break;

			case 0xDF16:
				cardData.terminalCapability = value[0];
				break;

			case 0xDF17:
				cardData.terminalType = value[0];
				break;

			case 0xDF22:
				System.arraycopy(value, 0, cardData.iacOnline, 0, len);
				break;

			// The engine configuration is re-applied only when this AID's bitmap differs from the
			// current one.
			case 0xDF24:
				if (!BytesUtils.compareBytes(value, cardFeatures, 7)) {
					cardFeatures = Arrays.copyOf(value, 7);
					applyTerminalConfig(cardFeatures);
				}
				break;

			// An empty DF44 or DF45 in the record leaves any value already set through setTagValue
			// in place.
			case 0xDF44:
				if (len != 0) {
					cardData.recordLen = len;
					System.arraycopy(value, 0, cardData.recordData, 0,
							cardData.recordLen);
				}
				break;

			case 0xDF45:
				if (len != 0) {
					cardData.extraLen = len;
					System.arraycopy(value, 0, cardData.extraData, 0,
							cardData.extraLen);
				}
				break;

			// Copies only len bytes, so a shorter value keeps the trailing bytes already in
			// iacDefault.
			case 0x1F8120:
				LoggerUtils.e("111 getConfigFromFile 0x1F8120 Len=" + len);
				System.arraycopy(value, 0, cardData.iacDefault, 0, len);
				LoggerUtils.d("" + BytesUtils.bytesToHex(cardData.iacDefault));
				break;
				
			case 0x1F812B:
				System.arraycopy(value, 0, cardData.pairData, 0, len);
				cardData.pairCount = len / 2;
				break;
			}
		}
		return 0;
	}
	
	
	/**
	 * Replaces a zero engine error code with -514, so a failed step never returns 0.
	 */
	private int resolveFailure() {
		int failCode = getErrorCode();
		LoggerUtils.d(failCode + "");
		return failCode != 0 ? failCode : -514;
	}

	/**
	 * Chooses the AC type for the second GENERATE AC. After an online reply the ARC is stored, and
	 * the result is 1 for ARC 0x30 0x30, or for a referral that feature 0x510 (byte 5, mask 0x10)
	 * allows and the callback confirms; otherwise it is 0. Without an online reply the result is 0
	 * with ARC Z3, except in the offline approval case checked below.
	 */
	private int getRequestAcType(boolean isOnlineApprove, byte[] arc,
			int sentAcType) {

		if (isOnlineApprove) {
			l2Service.NAPIEMVL2SetData(0x8A, arc, 2);

			if (BytesUtils.compareBytes(arc, new byte[] { 0x30, 0x30 }, 2)) {
				return 1;
			}

			if ((BytesUtils.compareBytes(arc, new byte[] {}, 2))
					&& (isBitSet(0x510, cardFeatures))
					&& (callback.confirmReferral() == 0)) {
				return 1;
			}

			return 0;
		}

		LoggerUtils.d("111 --------Online Fail------");

		
		// A sentAcType of 1 always declines without looking at the TVR.
		if (sentAcType == 1) {
			LoggerUtils.v("111 ----Unable go online, then Force decline---");
			setData(0x8A, new byte[] { 0x5A, 0x33 }); // "Z3"
			return 0;
		}

		// Offline approval is considered only when TVR byte 3 bit 0x08 is clear and features 0x420
		// and 0x0408 (byte 4, masks 0x20 and 0x08) are both set.
		byte[] tvr = getData(0x95);
		if ((tvr[3] & 0x08) == 0 
				&& (isBitSet(0x420, cardFeatures))
				&& (isBitSet(0x0408, cardFeatures))) 
		{
			
			// A card without IAC-default (9F0D) is treated as all 0xFF, so any nonzero TVR byte
			// blocks approval.
			byte[] iacDef = getData(0x9F0D);
			if (iacDef == null) {
				iacDef = new byte[] { (byte) 0xFF, (byte) 0xFF,
						(byte) 0xFF, (byte) 0xFF, (byte) 0xFF };

			}

			// stop at the first byte where IAC-default or TAC hits the TVR
			int j;
			for (j = 0; j < 5; j++) {
				if ((iacDef[j] & tvr[j]) != 0)
					break;
				if ((cardData.tacDefault[j] & tvr[j]) != 0)
					break;
			}

			LoggerUtils.v("111 IAC-default:"
					+ BytesUtils.bytesToHex(iacDef));
			LoggerUtils.v("111 TAC-default:"
					+ BytesUtils.bytesToHex(cardData.tacDefault));
			LoggerUtils.v(BytesUtils.bytesToHex(tvr)
					+ "");

			// j reaches 5 only when no TVR bit meets IAC-default or TAC-default. For example, an
			// all-zero TVR approves with ARC Y3, while TVR byte 1 = 0x80 stops at j = 1 and
			// declines.
			if (j == 5) {
				LoggerUtils.v("--------Unable go online, Offline Approve--------");
				setData(0x8A, new byte[] { 0x59, 0x33 }); // "Y3"
				return 1;
			}

		}
		setData(0x8A, new byte[] { 0x5A, 0x33 }); // "Z3"
		return 0;
	}
}

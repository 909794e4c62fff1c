/*
 * Performs Mifare Classic key authentication and block operations: read, write, increment,
 * decrement, restore and transfer. Each public method checks its arguments first and throws
 * RFICCardException with PARAM_ERROR before any native call. It then forwards to the
 * JavaToNativeJNI singleton. Any nonzero native return becomes an RFICCardException carrying that
 * same code, so callers can tell a native failure from a parameter error. The class keeps no
 * fields of its own; every call passes the signed byte block address straight to native code.
 */
package com.newland.nsdk.rfic.card;

import app.valbedex.uid.UidConverter;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;
import com.newland.nsdk.rfic.enums.ContactlessKeyMode;

/**
 * Mifare Classic Card
 */
public class MifareClassicCard extends RFICCard {

	/**
	 * 验证密钥
	 * 
	 * @param keyMode
	 *            待验证的密钥类型,详见
	 *            {@link ContactlessKeyMode}
	 * @param uid
	 *            卡片UID
	 * @param blockAddress
	 *            验证一个扇区的绝对地址
	 * @param key
	 *            扇区密钥
	 * @throws RFICCardException
	 *             验证失败时抛出异常
	 */
	public void authenticate(ContactlessKeyMode keyMode, byte[] uid, byte blockAddress, byte[] key) throws RFICCardException {
		// Empty arrays are rejected along with nulls, so a zero-length uid or key fails here with
		// PARAM_ERROR and never reaches native code.
		if (keyMode == null || uid == null || key == null||uid.length==0||key.length==0) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "KeyMode, uid, key shall not be null.");
		}
		// Masking reads the signed byte as unsigned, so byte -1 becomes block 255 and byte -128
		// becomes block 128.
		int block = blockAddress & 0xFF;
		if (block < 0x00 || block > 0xFF) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block number shall be range from 0 to 255.");
		}
		// The uid variable is reassigned to the result of UidConverter.normalizeUid, and only that
		// returned array is sent to native code.
		uid = UidConverter.normalizeUid(uid);
		// The key length is checked only after the uid is normalized. A 16-byte key, for example,
		// throws here.
		if (key.length != 6) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Key length shall be 6.");
		}
		// The original signed byte blockAddress is passed, not the masked int. keyMode is reduced
		// to its numeric code.
		int ret = JavaToNativeJNI.getInstance().MifareClassicAuthenticate(keyMode.getCode(), uid, key, blockAddress);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Failed to authentic MifareClassic card, result code = %d", ret));
		}
	}

	/**
	 * 减值
	 * 
	 * @param blockAddress
	 *            待减值的绝对块地址
	 * @param value
	 *            减少的值
	 * @throws RFICCardException
	 */
	public void decrement(byte blockAddress, byte[] value) throws RFICCardException {
		// Masking turns the signed byte into an unsigned 0 to 255 value, for example byte -2
		// becomes 254.
		int blockNumber = blockAddress & 0xFF;
		if (blockNumber < 0x00) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block number shall be >=0.");
		}
		if (value == null) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block data shall not be null.");
		}
		// Only a lower bound of 4 bytes applies. Longer arrays pass, and the whole array is handed
		// to native code, not just its first 4 bytes.
		if (value.length < 4) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR,
					"Block data length shall be not less than 4.");
		}
		// A nonzero result is thrown as the exception's error code.
		int ret = JavaToNativeJNI.getInstance().MifareClassicDecrement(blockAddress, value);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Failed to decrement block, result code = %d", ret));
		}
	}

	/**
	 * 加值
	 * 
	 * @param blockAddress
	 *            待加值的绝对块地址
	 * @param value
	 *            增加的值
	 * @throws RFICCardException
	 */
	public void increment(byte blockAddress, byte[] value) throws RFICCardException {
		// Uses the same checks as decrement; only the native entry point differs.
		int blockNumber = blockAddress & 0xFF;
		if (blockNumber < 0x00) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block numbwe shall be >=0.");
		}
		if (value == null) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block data shall not be null.");
		}
		if (value.length < 4) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR,
					"Block data length shall be not less than 4.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareClassicIncrement(blockAddress, value);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Failed to increment block, result code = %d", ret));
		}
	}

	/**
	 * 读块数据
	 * 
	 * @param blockAddress
	 *            待读取的扇区绝对块地址
	 * @return
	 * @throws RFICCardException
	 */
	public byte[] readBlockData(byte blockAddress) throws RFICCardException {
		int blockNumber = blockAddress & 0xFF;
		if (blockNumber < 0x00) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block number shall be >=0.");
		}
		// The native read fills at most this 4096-byte buffer and reports how many bytes it wrote.
		byte[] data = new byte[4096];
		// This one-element array is an out-parameter that native code fills with the byte count.
		int[] dataLen = new int[1];
		int ret = JavaToNativeJNI.getInstance().MifareClassicReadBlockData(blockAddress, data, dataLen);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Failed to read block data, result code = %d", ret));
		}
		byte[] payload = null;
		// A reported length of zero or less returns null rather than an empty array. A length of
		// 16 returns a 16-byte copy of the buffer's start.
		if (dataLen[0] > 0) {
			payload = new byte[dataLen[0]];
			System.arraycopy(data, 0, payload, 0, dataLen[0]);
		}
		return payload;
	}

	/**
	 * 将块中的数据保存到缓存区
	 * 
	 * @param blockAddress
	 *            待恢复的块地址
	 * @throws RFICCardException
	 */
	public void restore(byte blockAddress) throws RFICCardException {
		int blockNumber = blockAddress & 0xFF;
		if (blockNumber < 0x00) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block number shall be >=0.");
		}
		// Only the block address is sent; any data for this step is held on the native side.
		int ret = JavaToNativeJNI.getInstance().MifareClassicRestore(blockAddress);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Failed to restore block data, result code = %d", ret));
		}
	}

	/**
	 * 将缓存区的数据转储到块中
	 * 
	 * @param blockAddress
	 *            待转储的块地址
	 * @throws RFICCardException
	 */
	public void transfer(byte blockAddress) throws RFICCardException {
		int blockNumber = blockAddress & 0xFF;
		if (blockNumber < 0x00) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block number shall be >=0.");
		}
		// Like restore, this sends only the block address.
		int ret = JavaToNativeJNI.getInstance().MifareClassicTransfer(blockAddress);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Failed to transfer block data, result code = %d", ret));
		}
	}

	/**
	 * 写入块数据
	 * 
	 * @param blockAddress
	 *            待写数据的块地址
	 * @param blockData
	 *            待写的数据
	 * @throws RFICCardException
	 */
	public void writeBlockData(byte blockAddress, byte[] blockData) throws RFICCardException {
		int blockNumber = blockAddress & 0xFF;
		if (blockNumber < 0x00) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block number shall be >=0.");
		}
		// Only non-emptiness is checked. The data length is not matched to a block size here, so
		// native code receives the array as given.
		if (blockData == null || blockData.length == 0) {
			throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Block data shall not be null.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareClassicWriteBlockData(blockAddress, blockData);
		if (ret != 0) {
			throw new RFICCardException(ret,
					String.format("Faild to write block data, result code = %d", ret));
		}
	}
}

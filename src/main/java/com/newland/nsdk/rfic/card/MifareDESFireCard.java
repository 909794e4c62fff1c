/*
 * Drives a Mifare DESFire card through native calls. It covers 3DES, AES and first/follow
 * authentication, application and file creation, selection and deletion, and data and record reads
 * and writes. It also handles value credit and debit, value reads, formatting and transaction
 * commit. Each method validates its arguments and then calls the JavaToNativeJNI singleton. A
 * nonzero return becomes an RFICCardException built only from a message that embeds the code. Read
 * methods pass a fixed buffer and a one-element length array for native code to fill. They then
 * copy out the reported bytes, and readData and readRecord split off trailing MAC bytes that are
 * logged but not returned.
 */
package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.enums.FileType;
import com.newland.nsdk.rfic.utils.ByteUtils;

/**
 * Mifare DESFire Card
 */
public class MifareDESFireCard extends RFICCard {

	/**
	 * 
	 * 使用3DES验证密钥
	 * 
	 * @param keyNo
	 *            密钥编号
	 * @param desFireKey
	 *            密钥
	 * @return 认证成功返回的数据
	 * @throws RFICCardException
	 *             认证失败时抛出异常
	 */
	public byte[] authenticate(int keyNo, byte[] desFireKey) throws RFICCardException {
		// keyNo is an int here, so negative values are rejected but no upper bound is checked.
		if (keyNo < 0) {
			throw new RFICCardException("Key number shall be >=0.");
		}
		// Both the 3DES path and the AES path require a key of exactly 16 bytes.
		if (desFireKey == null || desFireKey.length != 16) {
			throw new RFICCardException("DesFireKey shall not be null and its length shall be 16 bytes.");
		}
		// The authentication response is written into this 4096-byte buffer. The AES variant uses
		// a 256-byte one instead.
		byte[] data = new byte[4096];
		int[] dataLen = new int[1];
		// The key length is passed explicitly; after the check above it is always 16.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireAuth(desFireKey, keyNo, desFireKey.length, data, dataLen);
		if (ret != 0) {
			throw new RFICCardException(String.format(
					"Failed to authenticate MifareDESFire by DES key, result code = %d", ret));
		}

		byte[] resp = null;
		// A zero reported length returns null, not an empty array, so callers must check for null.
		if (dataLen[0] > 0) {
			resp = new byte[dataLen[0]];
			System.arraycopy(data, 0, resp, 0, resp.length);
		}
		return resp;
	}

	/**
	 * 使用AES验证密钥
	 * 
	 * @param keyNo
	 *            密钥编号
	 * @param desFireKey
	 *            密钥
	 * @return
	 * @throws RFICCardException
	 *             认证失败时抛出异常,
	 */
	public byte[] authenticateAES(int keyNo, byte[] desFireKey) throws RFICCardException {
		if (keyNo < 0) {
			throw new RFICCardException("Key number shall be >=0.");
		}
		if (desFireKey == null || desFireKey.length != 16) {
			throw new RFICCardException("DesFireKey shall not bu null.");
		}
		// This buffer is smaller than the 3DES variant's. The native reply must fit in 256 bytes.
		byte[] data = new byte[256];
		int[] dataLen = new int[1];
		// A failure is reported through the exception message only, with no separate error code.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireAuthAES(desFireKey, keyNo, desFireKey.length, data, dataLen);
		if (ret != 0) {
			throw new RFICCardException(
					String.format("Failed to authenticate MifareDesFire by AES key, result code = %d", ret));
		}
		byte[] resp = null;
		if (dataLen[0] > 0) {
			resp = new byte[dataLen[0]];
			System.arraycopy(data, 0, resp, 0, resp.length);
		}
		return resp;
	}

	/**
	 * MifareDesFire 第一次验证
	 * 
	 * @param keyNo
	 *            密钥编号
	 * @param key
	 *            密钥
	 * @throws RFICCardException
	 *             认证失败时抛出异常
	 */
	public void authenticateFirst(byte keyNo, byte[] key) throws RFICCardException {
		// keyNo is a signed byte, so key numbers from 0x80 upward arrive as negative and are
		// rejected. For example, (byte)0x80 is -128.
		if (keyNo < 0) {
			throw new RFICCardException("Key number shall be >=0.");
		}
		if (key == null || key.length != 16) {
			throw new RFICCardException("Key shall be 16 bytes.");
		}
		// The byte key number and the 16-byte key go to native code as they are.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireFirstAuth(keyNo, key);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to authenticate MifareDesFire First, result code = %d",
					ret));
		}
	}

	/**
	 * MifareDesFire 接续验证
	 * 
	 * @param keyNo
	 *            密钥编号
	 * @param key
	 *            密钥
	 * @throws RFICCardException
	 */
	public void authenticateFollow(byte keyNo, byte[] key) throws RFICCardException {
		// Uses the same checks as authenticateFirst; only the native entry point differs.
		if (keyNo < 0) {
			throw new RFICCardException("Key number shall be >=0.");
		}
		if (key == null || key.length != 16) {
			throw new RFICCardException("Key shall be 16 bytes.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireFollowAuth(keyNo, key);
		if (ret != 0) {
			throw new RFICCardException(
					String.format("Failed to authenticate MifareDesFire First, result code = %d", ret));
		}
	}

	/**
	 * 提交事务
	 * 
	 * @param cardMediaOption
	 * @throws RFICCardException
	 */
	public void commitTransaction(byte cardMediaOption) throws RFICCardException {
		// cardMediaOption is forwarded without any check.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireCommitTransaction(cardMediaOption);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to commit transaction, result code = %d", ret));
		}
	}

	/**
	 * 创建应用
	 * 
	 * @param appId
	 *            应用ID
	 * @param appKeySettings
	 *            应用keySetting 1 byte<br>
	 *            应用keyCount 1 byte
	 * @param keyPropertyData
	 *            密钥属性数据
	 * @throws RFICCardException
	 *             创建失败，抛异常
	 */
	public void createApplication(byte[] appId, byte[] appKeySettings, byte[] keyPropertyData)
			throws RFICCardException {
		if (appId == null || appId.length != 3) {
			throw new RFICCardException("Application ID shall be 3 bytes.");
		}
		// Only emptiness is checked. The array's own length is passed, so a 2-byte
		// settings-plus-count array goes out with length 2.
		if (appKeySettings == null || appKeySettings.length == 0) {
			throw new RFICCardException("Key set shall not be null");
		}
		// keyPropertyData is optional: a null array is forwarded with length 0.
		int keyPropDataLen = 0;
		if (keyPropertyData != null) {
			keyPropDataLen = keyPropertyData.length;
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireCreateApp(appId, appKeySettings, appKeySettings.length,
				keyPropertyData, keyPropDataLen);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to create application, result code = %d", ret));
		}
	}

	/**
	 * 创建文件
	 * 
	 * @param fileType
	 *            文件类型 {@link FileType}
	 * @param fileNo
	 *            文件ID
	 * @param isoFileId
	 *            ISO文件ID
	 * @param accessRights
	 *            访问权限，2字节
	 * @param fileOption
	 *            文件配置数据
	 *            <ul>
	 *            <li>1. StdDataFile与BackupDataFile时为3字节</li>
	 *            <li>2. ValueFile时为13字节</li>
	 *            <li>3. 其他文件类型（LinearRecordFile、CyclicRecordFile）时为6字节</li>
	 *            </ul>
	 * @param cryptoType
	 *            文件加密类型
	 * @throws RFICCardException
	 *             创建失败，抛异常
	 */
	public void createFile(FileType fileType, byte fileNo, byte[] isoFileId, byte[] accessRights,
			byte[] fileOption, byte cryptoType) throws RFICCardException {
		// The required fileOption length depends on fileType. Standard and backup data files need
		// 3 bytes, value files need 13, and every other type needs 6.
		if (fileType == FileType.STD_DATA_FILE || fileType == FileType.BACKUP_DATA_FILE) {
			if (fileOption == null || fileOption.length != 3) {
				throw new RFICCardException(
						"File configuration data shall be 3 bytes when file type is stdDataFile or BackupDataFile.");
			}
		} else if (fileType == FileType.VALUE_FILE) {
			if (fileOption == null || fileOption.length != 13) {
				throw new RFICCardException(
						"File configuration data shall be 13 bytes when file type is ValueFile.");
			}
		} else {
			if (fileOption == null || fileOption.length != 6) {
				throw new RFICCardException(
						"File configuration data shall be 6 bytes when file type is LineraRecordFile or CyclicRecordFile.");
			}
		}
		// accessRights is checked after fileOption, so a wrong fileOption is reported first.
		// isoFileId is not checked here.
		if (accessRights == null || accessRights.length != 2) {
			throw new RFICCardException("Access rights shall not null and its length shall be 2 bytes.");
		}
		// fileOption.length is passed explicitly and equals the validated 3, 13 or 6.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireCreateFile(fileType.getCode(), fileNo, isoFileId, cryptoType,
				accessRights, fileOption, fileOption.length);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to create file, result code = %d", ret));
		}
	}

	/**
	 * 往钱包类型的文件中加值
	 * 
	 * @param fileNo
	 *            文件ID
	 * @param value
	 *            加值
	 * @throws RFICCardException
	 */
	public void credit(byte fileNo, int value) throws RFICCardException {
		// Because fileNo is a signed byte, only file numbers 0 to 127 pass.
		if (fileNo < 0) {
			throw new RFICCardException("File number shall be >=0.");
		}
		// value is an int, so credits from 0 up to Integer.MAX_VALUE pass this check.
		if (value < 0) {
			throw new RFICCardException("Value shall be >=0.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireCredit(fileNo, value);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to credit MifareDesFire card, result code = %d", ret));
		}
	}

	/**
	 * 从钱包类型的文件中减值
	 * 
	 * @param fileNo
	 *            文件ID
	 * @param value
	 *            减值
	 * @throws RFICCardException
	 */
	public void debit(byte fileNo, int value) throws RFICCardException {
		// Uses the same checks as credit: 0 to 127 for the file number and a non-negative value.
		if (fileNo < 0) {
			throw new RFICCardException("File number shall be >=0.");
		}
		if (value < 0) {
			throw new RFICCardException("Value shall be >=0.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireDebit(fileNo, value);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to debit MifareDesFire card, result code = %d", ret));
		}
	}

	/**
	 * 删除应用
	 * 
	 * @param appId
	 *            应用ID
	 * @throws RFICCardException
	 */
	public void deleteApplication(byte[] appId) throws RFICCardException {
		// The three-byte rule is shared with createApplication and selectApplication.
		if (appId == null || appId.length != 3) {
			throw new RFICCardException("Application ID shall be 3 bytes.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireDeleteApp(appId);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to delete application, result code = %d", ret));
		}
	}

	/**
	 * 删除文件
	 * 
	 * @param fileNo
	 *            文件ID
	 * @throws RFICCardException
	 */
	public void deleteFile(byte fileNo) throws RFICCardException {
		// Only file numbers 0 to 127 pass, since fileNo is a signed byte.
		if (fileNo < 0) {
			throw new RFICCardException("File number shall be >=0.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireDeleteFile(fileNo);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to delete file, reult code = %d", ret));
		}
	}

	/**
	 * 格式化卡片
	 * 
	 * @throws RFICCardException
	 */
	public void format() throws RFICCardException {
		// Takes no arguments; any nonzero native result throws.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireFormat();
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to perform format command, result code = %d", ret));
		}
	}

	/**
	 * 获取值
	 * 
	 * @param fileNo
	 *            文件ID
	 * @return
	 * @throws RFICCardException
	 */
	public byte[] getValue(byte fileNo) throws RFICCardException {
		if (fileNo < 0x00) {
			throw new RFICCardException("File number shall be >=0.");
		}
		// Native code writes the value into this 4-byte buffer.
		byte[] value = new byte[4];
		int ret = JavaToNativeJNI.getInstance().MifareDESFireGetValue(fileNo, value);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to get value from file, result code = %d", ret));
		}
		// All 4 bytes are copied into a new array. The returned array is a separate object from
		// the buffer native code wrote.
		byte[] val = new byte[4];
		System.arraycopy(value, 0, val, 0, val.length);
		return val;
	}

	/**
	 * Overrides only to delegate to RFICCard.performRats, so behavior is unchanged.
	 */
	@Override
	public void performRats() throws RFICCardException {
		super.performRats();
	}

	/**
	 * 读取原始数据包
	 * 
	 * @param fileNo
	 *            文件ID
	 * @param offset
	 *            文件偏移量
	 * @param length
	 *            读取的长度
	 * @return
	 * @throws RFICCardException
	 */
	public byte[] readData(byte fileNo, int offset, int length) throws RFICCardException {
		if (fileNo < 0) {
			throw new RFICCardException("File number shall be >=0.");
		}
		// Zero is allowed for both offset and length. With length 0 the returned array is empty
		// and every reported byte is treated as MAC.
		if (offset < 0 || length < 0) {
			throw new RFICCardException("Read offset and written dataLen shall be >= 0");
		}
		// The native read fills at most 2048 bytes and reports the count in dataLen.
		byte[] data = new byte[2048];
		int[] dataLen = new int[1];
		int ret = JavaToNativeJNI.getInstance().MifareDESFireReadData(fileNo, offset, length, data, dataLen);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to read data, result code = %d", ret));
		}
		// The result is sized by the requested length, capped at dataLen. With length 16 and dataLen
		// 24, bytes 0 to 15 are returned and 16 to 23 are the MAC.
		byte[] result = new byte[Math.min(length, Math.max(dataLen[0], 0))];
		if (result.length > 0) {
			System.arraycopy(data, 0, result, 0, result.length);
		}
		// Whatever follows the returned bytes is taken as MAC. With length 16 and dataLen 10, the
		// result has 10 bytes and leftLen is 0.
		int leftLen = Math.max(dataLen[0] - result.length, 0);

		byte[] mac = new byte[leftLen];
		System.arraycopy(data, result.length, mac, 0, leftLen);

		// The MAC is only logged under the tag MifareDESFire; it is not returned to the caller.
		Log.d("MifareDESFire", "readData MAC:" + ByteUtils.hexString(mac));

		return result;
	}

	/**
	 * 读取循环或线性文件的记录
	 * 
	 * @param fileNo
	 *            文件ID
	 * @param recordNumber
	 *            开始读的记录索引
	 * @param recordCount
	 *            读取的长度
	 * @return
	 * @throws RFICCardException
	 */
	public byte[] readRecord(byte fileNo, int recordNumber, int recordCount) throws RFICCardException {
		// File and record numbers are checked together, so either one being negative gives the
		// same message.
		if (fileNo < 0 || recordNumber < 0) {
			throw new RFICCardException("File number and record number shall be >=0.");
		}
		if (recordCount < 0) {
			throw new RFICCardException("Record count to be read shall be >=0.");
		}
		// Records are read into a 2048-byte buffer, the same size readData uses.
		byte[] data = new byte[2048];
		int[] dataLen = new int[1];
		int ret = JavaToNativeJNI.getInstance().MifareDESFireReadRecords(fileNo, recordNumber, recordCount,
				data, dataLen);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to read records from file, result code = %d", ret));
		}
		byte[] result = null;
		// The last 8 reported bytes are treated as MAC. With dataLen 40, records are bytes 0 to 31
		// and the MAC is bytes 32 to 39. A length below 8 returns null.
		if (dataLen[0] >= 8) {
			result = new byte[dataLen[0] - 8];
			System.arraycopy(data, 0, result, 0, result.length);
		}

		// Repeats the length test so the MAC is logged only when at least 8 bytes came back.
		if (dataLen[0] >= 8) {
			int macIndex = dataLen[0] - 8;
			byte[] mac = new byte[8];
			System.arraycopy(data, macIndex, mac, 0, mac.length);

			Log.d("MifareDESFire", "readRecord MAC:" + ByteUtils.hexString(mac));
		}

		return result;
	}

	/**
	 * 选择应用
	 * 
	 * @param appId
	 *            应用ID
	 * @throws RFICCardException
	 */
	public void selectApplication(byte[] appId) throws RFICCardException {
		if (appId == null || appId.length != 3) {
			throw new RFICCardException("Application ID shall be 3 bytes.");
		}
		int ret = JavaToNativeJNI.getInstance().MifareDESFireSelectApp(appId);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to select application, result code = %d", ret));
		}
	}

	/**
	 * 更新记录
	 * 
	 * @param fileNo
	 *            文件编号
	 * @param recordNumber
	 *            开始写入的记录的编号
	 * @param offset
	 *            开始写入的偏移量
	 * @param data
	 *            写入的数据
	 * @throws RFICCardException
	 */
	public void updateRecord(byte fileNo, int recordNumber, int offset, byte[] data) throws RFICCardException {
		// Both numbers must be non-negative, and offset is checked separately below.
		if (fileNo < 0 || recordNumber < 0) {
			throw new RFICCardException("File number and record number shall be >=0.");
		}
		if (offset < 0) {
			throw new RFICCardException("Update offset shall be >=0.");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException("Data to be updated to record shall not be null.");
		}
		// The native argument order is file, record, length, offset, data: the length comes before
		// the offset.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireUpdateRecord(fileNo, recordNumber, data.length,
				offset, data);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to update record, result code = %d", ret));
		}
	}

	/**
	 * 写入数据包
	 * 
	 * @param fileNo
	 *            文件ID
	 * @param offset
	 *            偏移量
	 * @param data
	 *            写入的数据
	 * @throws RFICCardException
	 */
	public void writeData(byte fileNo, int offset, byte[] data) throws RFICCardException {
		if (fileNo < 0) {
			throw new RFICCardException("File number shall be >=0.");
		}
		// Empty data is rejected, so every write sends at least one byte.
		if (data == null || data.length == 0) {
			throw new RFICCardException("Written data shall not be null.");
		}
		if (offset < 0) {
			throw new RFICCardException("Offset shall be >= 0");
		}
		// Here the order is offset then length, unlike updateRecord.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireWriteData(fileNo, offset, data.length, data);
		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to write data, result code = %d", ret));
		}
	}

	/**
	 * 写入循环文件或线性文件的记录
	 * 
	 * @param fileNo
	 *            文件ID
	 * @param offset
	 *            待写入数据偏移量
	 * @param data
	 *            待写入数据
	 * @throws RFICCardException
	 */
	public void writeRecord(byte fileNo, int offset, byte[] data) throws RFICCardException {
		// writeRecord takes an offset but no record number, unlike updateRecord.
		if (fileNo < 0) {
			throw new RFICCardException("File number shall be >=0.");
		}
		if (offset < 0) {
			throw new RFICCardException("Write offset shall be >=0.");
		}
		if (data == null || data.length == 0) {
			throw new RFICCardException("Data to be written shall not be null.");
		}

		// The length is always data.length, which is at least 1 after the check above.
		int ret = JavaToNativeJNI.getInstance().MifareDESFireWriteRecord(fileNo, offset, data.length, data);

		if (ret != 0) {
			throw new RFICCardException(String.format("Failed to write file record, result code = %d",
					ret));
		}
	}

}

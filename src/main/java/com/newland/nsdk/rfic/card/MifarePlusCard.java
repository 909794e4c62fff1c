package com.newland.nsdk.rfic.card;

import android.util.Log;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.enums.MifarePlusMode;
import com.newland.nsdk.rfic.utils.ByteUtils;

/**
 * 描述：MIFARE PLUS 卡对象
 */
public class MifarePlusCard extends RFICCard {

    /**
     * 执行 VCSupportLastISOL3，返回数据记录到日志.
     * @param iid 16字节
     * @param capabilityvector PCD能力向量，4字节
     * @throws RFICCardException
     */
    public void VCSupportLastISOL3(byte[] iid, byte[] capabilityvector) throws RFICCardException {
        // Null or any length other than exactly 16 bytes is rejected before the native call.
        if ((iid == null) || iid.length != 16) {
            throw new RFICCardException("The last iid length shall be 16.");
        }
        // The capability vector must be exactly 4 bytes. This is checked after the iid, so a bad
        // iid is reported first.
        if ((capabilityvector == null) || capabilityvector.length != 4) {
            throw new RFICCardException("Capability vector of the PCD shall be 4 bytes.");
        }
        // The native side fills this 256-byte buffer and writes the byte count into rec[0]. The
        // single-element int array serves as an out parameter.
        byte[] bufPcdCapa = new byte[256];
        int[] rec = new int[1];
        int result = JavaToNativeJNI.getInstance().MifarePlusVCSupportLastISOL3(iid, capabilityvector, bufPcdCapa, rec);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to perform VCSupportLastISOL3, result code = %d", result));
        }
        // Only the first rec[0] bytes are meaningful. They are only logged, never returned, so
        // callers get nothing back on success.
        int recount = rec[0];
        // A count of zero or less skips logging entirely.
        if (recount > 0) {
            byte[] record = new byte[recount];
            System.arraycopy(bufPcdCapa, 0, record, 0, recount);
            Log.d("MifarePlus", String.format("VCSupportLastISOL3 REC = %s", ByteUtils.hexString(record)));
        }
    }

    /**
     * 开始认证（认证 part1，part2）
     *
     * @param keyNumber 密钥编号，2字节
     * @param key       密钥，16字节
     * @throws RFICCardException
     */
    public void authenticateFirst(byte[] keyNumber, byte[] key) throws RFICCardException {
        // The key number must be exactly 2 bytes and the key exactly 16. Either null fails with
        // the same exception type.
        if ((keyNumber == null) || keyNumber.length != 2) {
            throw new RFICCardException("Personal data(key) number length shall be 2.");
        }
        if ((key == null) || key.length != 16) {
            throw new RFICCardException("Key length shall be 16.");
        }
        // Any non-zero native result is failure. The code appears only in the message, not as the
        // exception's status.
        int result = JavaToNativeJNI.getInstance().MifarePlusFirstAuth(keyNumber, key);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to authenticate part1|part2, result code = %d", result));
        }
    }

    /**
     * 后续认证
     *
     * @param keyNumber 卡密码id
     * @param key       密码
     * @throws RFICCardException
     */
    public void authenticateFollow(byte[] keyNumber, byte[] key) throws RFICCardException {
        // Same size rules as authenticateFirst: a 2-byte key number and a 16-byte key.
        if ((keyNumber == null) || keyNumber.length != 2) {
            throw new RFICCardException("Personal data(key) number length shall be 2.");
        }

        if ((key == null) || key.length != 16) {
            throw new RFICCardException("Key length shall be 16.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusFollowAuth(keyNumber, key);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to authenticate part1, result code = %d", result));
        }
    }

    /**
     * 设置认证对象为扇区
     *
     * @param authenticateSectorNumber The sector number for authenticationSwitch.(2 bytes)
     * @param key                      Key for authenticationSwitch.(Not empty)
     * @param keyBlockNumber           Mifareplus key block number in the sector of card.(Not empty)
     * @param authenticateSectorCount  Authenticated sector count.(Not negative)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void authenticateSectorSwitch(byte[] authenticateSectorNumber, byte[] key, int authenticateSectorCount, byte[] keyBlockNumber) throws RFICCardException {
        // The sector number must be exactly 2 bytes.
        if ((authenticateSectorNumber == null) || authenticateSectorNumber.length != 2) {
            throw new RFICCardException("Authenticate sector number length shall be 2.");
        }
        // Unlike the other authentication methods, the key length is not fixed here; it only has
        // to be non-empty.
        if ((key == null) || key.length == 0) {
            throw new RFICCardException("Key value shall not be null.");
        }
        // Zero is accepted. Only negative counts are rejected, so this is the range 0 and up.
        if ((authenticateSectorCount < 0)) {
            throw new RFICCardException("Sector count shall be >0 and details refers to guidance.");
        }
        // keyBlockNumber may be any non-empty length, because its length is passed to native
        // explicitly.
        if ((keyBlockNumber == null) || keyBlockNumber.length == 0) {
            throw new RFICCardException("Key block number for authenticationSwitch shall not be null.");
        }

        int result = JavaToNativeJNI.getInstance().MifarePlusAuthenticateSectorSwitch(authenticateSectorNumber, key, authenticateSectorCount, keyBlockNumber, keyBlockNumber.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to switch authenticated sector, result code = %d", result));
        }
    }

    /**
     * Proximity Check.
     *
     * @param proximityKey Proximity key for proximity check.
     * @param keyBlocks    Key block marks.
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void checkProximity(byte[] proximityKey, byte[] keyBlocks) throws RFICCardException {
        // Both arrays must be non-empty, but neither has a fixed length. One message covers all
        // four failure cases.
        if ((proximityKey == null) || (keyBlocks == null) || (keyBlocks.length == 0) || (proximityKey.length == 0)) {
            throw new RFICCardException("Proximity key and PC key shall not be null.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusProximityCheck(proximityKey, keyBlocks);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to check proximity, result code = %d", result));
        }
    }

    /**
     * 执行Mifare Plus 卡 commit操作
     *
     * @param resetAuth 传给底层 commit 命令的参数
     * @throws RFICCardException
     */
    public void commitPersonal(byte resetAuth) throws RFICCardException {
        // resetAuth is passed through unchecked, so every byte value reaches native.
        int result = JavaToNativeJNI.getInstance().MifarePlusCommitPerso(resetAuth);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to commit personal data, result code = %d", result));
        }
    }

    /**
     * 减值操作
     *
     * @param mifarePlusMode The mode for card communicating.
     * @param blockNumber    The number of block to be decremented.(2 bytes)
     * @param decrementValue Data to be decremented.(4 bytes)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void decrement(MifarePlusMode mifarePlusMode, byte[] blockNumber, byte[] decrementValue) throws RFICCardException {
        // Only the two DECREMENT modes are allowed. Because equals is called on the constants, a
        // null mode fails here with RFICCardException rather than NullPointerException.
        if (!MifarePlusMode.DECREMENT_MAC_ENCRYPT_MAC.equals(mifarePlusMode) && !MifarePlusMode.DECREMENT_MAC_ENCRYPT_NOMAC.equals(mifarePlusMode)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if ((blockNumber == null) || blockNumber.length != 2) {
            throw new RFICCardException("The number of block to be decremented shall be 2 bytes.");
        }
        if ((decrementValue == null) || decrementValue.length != 4) {
            throw new RFICCardException("Data to be decrement shall be 4 bytes.");
        }
        // getCode() is only reached after the whitelist, so the mode is non-null. The length
        // argument is always 4 here.
        int result = JavaToNativeJNI.getInstance().MifarePlusModeDecrement(mifarePlusMode.getCode(), blockNumber, decrementValue, decrementValue.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to decrement block data, result code = %d", result));
        }
    }

    /**
     * 减值转移操作
     *
     * @param mifarePlusMode     The mode for card communicating.
     * @param sourceBlockNumber  The number of source block to be decrement-transferred.(2 bytes)
     * @param targetBlockNumber  The number of destination block to be decrement-transferred.(2 bytes)
     * @param decrementAmount    Data to be decrement-transferred.(4 bytes)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void decrementTransfer(MifarePlusMode mifarePlusMode, byte[] sourceBlockNumber, byte[] targetBlockNumber, byte[] decrementAmount) throws RFICCardException {
        // Only the two DECREMENT_TRANSFER modes pass. A null mode is rejected by the same check.
        if (!MifarePlusMode.DECREMENT_TRANSFER_MAC_ENCRYPT_NOMAC.equals(mifarePlusMode) && !MifarePlusMode.DECREMENT_TRANSFER_MAC_ENCRYPT_MAC.equals(mifarePlusMode)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if ((sourceBlockNumber == null) || sourceBlockNumber.length != 2) {
            throw new RFICCardException("The number of source block to be decrement-transferred shall be 2 bytes.");
        }
        if ((targetBlockNumber == null) || targetBlockNumber.length != 2) {
            throw new RFICCardException("The number of destination block to be decrement-transferred shall be 2 bytes.");
        }
        if ((decrementAmount == null) || decrementAmount.length != 4) {
            throw new RFICCardException("Data to be decrement-transferred shall be 4 bytes.");
        }
        // The source and target block numbers are each 2 bytes and the amount is 4 bytes; all were
        // checked above.
        int result = JavaToNativeJNI.getInstance().MifarePlusModeDecrementTransfer(mifarePlusMode.getCode(), sourceBlockNumber, targetBlockNumber, decrementAmount, decrementAmount.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to decrement-transfer block data, result code = %d", result));
        }
    }

    /**
     * 获取NXP芯片信息
     */
    public NXPCardVersionInfos getVersion() throws RFICCardException {
        // Fixed sizes of 7, 7 and 14 bytes. Only version3 is trimmed using the reported length.
        byte[] version1 = new byte[7];
        byte[] version2 = new byte[7];
        byte[] version3 = new byte[14];
        int[] verlen = new int[1];
        int result = JavaToNativeJNI.getInstance().MifarePlusGetVersion(version1, version2, version3, verlen);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to get MifarePlus card version info, rfesult code = %d", result));
        }
        // For example, verlen[0] = 7 gives productionInfo as the first 7 of the 14 bytes, while
        // the hardware and software infos are always the full 7-byte arrays.
        int verlenInt = verlen[0];
        byte[] version = new byte[verlenInt];
        NXPCardVersionInfos nxpCardVersionInfos = new NXPCardVersionInfos();
        if (verlenInt > 0) {
            System.arraycopy(version3, 0, version, 0, verlenInt);
            nxpCardVersionInfos.setHardwareInfo(version1);
            nxpCardVersionInfos.setSoftwareInfo(version2);
            nxpCardVersionInfos.setProductionInfo(version);
        } else {
            nxpCardVersionInfos.setHardwareInfo(version1);
            nxpCardVersionInfos.setSoftwareInfo(version2);
            nxpCardVersionInfos.setProductionInfo(null);
        }
        return nxpCardVersionInfos;
    }

    /**
     * 增值操作
     *
     * @param mifarePlusMode   The mode for card communicating.
     * @param blockNumber      The number of block to be incremented.(2 bytes)
     * @param incrementalValue Data to be increment.(4 bytes)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void increment(MifarePlusMode mifarePlusMode, byte[] blockNumber, byte[] incrementalValue) throws RFICCardException {
        // Only the two INCREMENT modes pass. A null mode is rejected by this check.
        if (!MifarePlusMode.INCREMENT_MAC_ENCRYPT_MAC.equals(mifarePlusMode) && !MifarePlusMode.INCREMENT_MAC_ENCRYPT_NOMAC.equals(mifarePlusMode)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if ((blockNumber == null) || blockNumber.length != 2) {
            throw new RFICCardException("The number of block to be incremented shall be 2 bytes.");
        }
        if ((incrementalValue == null) || incrementalValue.length != 4) {
            throw new RFICCardException("Data to be increment shall be 4 bytes.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusModeIncrement(mifarePlusMode.getCode(), blockNumber, incrementalValue, incrementalValue.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to increment block data, result code = %d", result));
        }
    }

    /**
     * 增值转移操作
     *
     * @param mifarePlusMode     The mode for card communicating.
     * @param sourceBlockNumber  The number of source block to be increment-transferred.(2 bytes)
     * @param targetBlockNumber  The number of destination block to be increment-transferred.(2 bytes)
     * @param incrementalValue   Data to be increment-transferred.(4 bytes)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void incrementTransfer(MifarePlusMode mifarePlusMode, byte[] sourceBlockNumber, byte[] targetBlockNumber, byte[] incrementalValue) throws RFICCardException {
        // Only the two INCREMENT_TRANSFER modes pass.
        if (!MifarePlusMode.INCREMENT_TRANSFER_MAC_ENCRYPT_NOMAC.equals(mifarePlusMode) && !MifarePlusMode.INCREMENT_TRANSFER_MAC_ENCRYPT_MAC.equals(mifarePlusMode)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if ((sourceBlockNumber == null) || sourceBlockNumber.length != 2) {
            throw new RFICCardException("The number of source block to be increment-transferred shall be 2 bytes.");
        }
        if ((targetBlockNumber == null) || targetBlockNumber.length != 2) {
            throw new RFICCardException("The number of destination block to be increment-transferred shall be 2 bytes.");
        }
        if ((incrementalValue == null) || incrementalValue.length != 4) {
            throw new RFICCardException("Data to be increment-transferred shall be 4 bytes.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusModeIncrementTransfer(mifarePlusMode.getCode(), sourceBlockNumber, targetBlockNumber, incrementalValue, incrementalValue.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to increment-transfer block data, result code = %d", result));
        }
    }

    /**
     * This override only delegates to RFICCard.performRats, so behaviour is identical.
     */
    @Override
    public void performRats() throws RFICCardException {
        super.performRats();
    }

    /**
     * 个性化UID使用方式
     *
     * @param keepUid UID usage option, shall be >=0.
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void personalizeUIDUsage(byte keepUid) throws RFICCardException {
        // byte is signed, so 0x80 to 0xFF are negative and rejected. Only 0 to 127 reach native.
        if (keepUid < 0) {
            throw new RFICCardException("Personalized uid shall be >=0.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusPersonalizeUIDUsage(keepUid);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to personalize uid, result code = %d", result));
        }
    }

    /**
     * 读取数据
     *
     * @param readType The mode for card communicating.(code 0x30~0x37)
     * @param block    The number of block to be read.(2 bytes)
     * @param nblock   The number of blocks to be read.
     * @return 读取到的数据，无数据时为null
     * @throws RFICCardException
     */
    public byte[] read(MifarePlusMode readType, byte[] block, int nblock) throws RFICCardException {
        // The block is checked before the mode. With a valid block, a null readType throws
        // NullPointerException at getCode() instead of RFICCardException.
        if ((block == null) || block.length != 2) {
            throw new RFICCardException("The number of block to be read shall be 2 bytes.");
        }
        // The mode is checked by code range, 0x30 to 0x37 inclusive, rather than by a list of
        // named constants.
        if ((readType.getCode() < 0x30) || (readType.getCode() > 0x37)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if (nblock <= 0) {
            throw new RFICCardException("The number of blocks to be read shall be >0.");
        }
        // The response is copied out of a 4 KiB buffer. A reported length of zero returns null,
        // not an empty array.
        byte[] bufResp = new byte[4 * 1024];
        int[] responseLen = new int[1];
        int result = JavaToNativeJNI.getInstance().MifarePlusModeRead(readType.getCode(), block, nblock, bufResp, responseLen);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to read data from block, result code = %d", result));
        }
        int responseLenInt = responseLen[0];
        byte[] response = null;
        if (responseLenInt > 0) {
            response = new byte[responseLenInt];
            System.arraycopy(bufResp, 0, response, 0, responseLenInt);
        }
        return response;
    }

    /**
     * 读取签名
     */
    public byte[] readSign() throws RFICCardException {

        // The signature is read into a 256-byte buffer and trimmed to out[0]. The result is null
        // when nothing is reported.
        byte[] buffer = new byte[256];

        int[] out = new int[1];
        int status= JavaToNativeJNI.getInstance().MifarePlusReadSign(buffer,out);
        if(0 != status) {
            // Unlike most methods here, the native status is passed as the exception's code rather
            // than formatted into the message.
            throw new RFICCardException(status,"Failed to read sign.");
        }
        int responseLenInt = out[0];
        byte[] response = null;
        if (responseLenInt > 0) {
            response = new byte[responseLenInt];
            System.arraycopy(buffer, 0, response, 0, responseLenInt);
        }
        return response;
    }

    /**
     * 重置认证
     *
     * @throws RFICCardException
     */
    public void resetAuth() throws RFICCardException {
        // No arguments and no checks. Any non-zero native result is failure.
        int result = JavaToNativeJNI.getInstance().MifarePlusResetAuth();
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to reset authentication, result code = %d", result));
        }
    }

    /**
     * 数据还原
     *
     * @param mifarePlusMode    The mode for card communicating.
     * @param blockNumber       The number of source block to be restored.(2 bytes)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void restore(MifarePlusMode mifarePlusMode, byte[] blockNumber) throws RFICCardException {
        // Only the two RESTORE modes pass. A null mode is rejected here.
        if (!MifarePlusMode.RESTORE_MAC_ENCRYPT_NOMAC.equals(mifarePlusMode) && !MifarePlusMode.RESTORE_MAC_ENCRYPT_MAC.equals(mifarePlusMode)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if ((blockNumber == null) || blockNumber.length != 2) {
            throw new RFICCardException("The number of source block to be restored shall be 2 bytes.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusModeRestore(mifarePlusMode.getCode(), blockNumber);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to restore block data, result code = %d", result));
        }
    }

    /**
     * 执行 SL1 配置
     *
     * @param securityLevel 传给底层配置命令的参数
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void setConfigSL1(byte securityLevel) throws RFICCardException {
        // securityLevel is passed through unchecked.
        int result = JavaToNativeJNI.getInstance().MifarePlusSetConfigSL1(securityLevel);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to setConfigSL1, result code = %d", result));
        }

    }

    /**
     * 传输相关数据
     *
     * @param mifarePlusMode The mode for card communicating.
     * @param blockNumber    The number of block to be transferred.(2 bytes)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void transfer(MifarePlusMode mifarePlusMode, byte[] blockNumber) throws RFICCardException {
        // Only TRANSFER_MAC_NOMAC and TRANSFER_MAC_MAC are accepted.
        if (!MifarePlusMode.TRANSFER_MAC_NOMAC.equals(mifarePlusMode) && !MifarePlusMode.TRANSFER_MAC_MAC.equals(mifarePlusMode)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        if ((blockNumber == null) || blockNumber.length != 2) {
            throw new RFICCardException("The number of block to be transferred shall be 2 bytes.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusModeTransfer(mifarePlusMode.getCode(), blockNumber);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to transfer block data, result code = %d", result));
        }
    }

    /**
     * 写入数据
     *
     * @param writeMode   The mode for card communicating.(code 0xA0~0xA3)
     * @param blockNumber The number of block to be written.(2 bytes)
     * @param data        Data is to be written.(Not empty)
     * @throws RFICCardException if the data null or invalid, then throws RFICCardException.
     */
    public void write(MifarePlusMode writeMode, byte[] blockNumber, byte[] data)
            throws RFICCardException {
        if ((blockNumber == null) || blockNumber.length != 2) {
            throw new RFICCardException("The number of block to be written shall be 2 bytes.");
        }
        // Write codes must be in 0xA0 to 0xA3 inclusive. A null writeMode with a valid block
        // throws NullPointerException here.
        if ((writeMode.getCode() < 0xA0) || (writeMode.getCode() > 0xA3)) {
            throw new RFICCardException("MifarePlus card mode error.");
        }
        // Data may be any non-empty length, and its length is passed explicitly.
        if ((data == null) || data.length == 0) {
            throw new RFICCardException("Data to be written to block shall not be null.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusModeWrite(writeMode.getCode(), blockNumber,
                data, data.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to write data to block, result code =%d", result));
        }
    }

    /**
     * 写入密钥数据
     *
     * @param keyNumber Personal data(key) number.(2 bytes)
     * @param writeKey  Data(Key) to be written.(16 bytes)
     * @throws RFICCardException
     */
    public void writePersonal(byte[] keyNumber, byte[] writeKey) throws RFICCardException {
        // The key number must be 2 bytes and the key written must be 16 bytes.
        if ((keyNumber == null) || keyNumber.length != 2) {
            throw new RFICCardException("Personal data(key) number length shall be 2.");
        }
        if ((writeKey == null) || writeKey.length != 16) {
            throw new RFICCardException("Personal data(key) length shall be 16.");
        }
        int result = JavaToNativeJNI.getInstance().MifarePlusWritePerso(keyNumber, writeKey);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to write personal data(key), result code = %d", result));
        }

    }
}

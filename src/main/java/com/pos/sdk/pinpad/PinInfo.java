/*
 * Carries the settings for a PIN entry request across a Parcel: type and format, card and account
 * numbers, length limits, dialog title, key selection, feedback and echo options, retry limit,
 * bypass and keyboard flags, and an extras map. The writer sends every field. The reader also
 * accepts senders that stopped after retryLimit or after forceEnter, and it tells these cases
 * apart by counting the bytes left.
 */
package com.pos.sdk.pinpad;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;

public class PinInfo implements Parcelable {

    //超时时间
    private static String timeoutKey = "PIN_TIMEOUT";

    //pin码类型
    private byte pinType;

    //pin码格式
    private byte pinFormat;

    //银行卡号
    private String cardNumber;
    private String accountNo;

    //最小输入PIN 长度
    private int minLength;

    //最大输入PIN 长度
    private int maxLength;

    //pin码输入界面对话框的标题
    private String title;

    //密钥索引号
    private byte keyIndex;

    //密钥类型
    private byte keyType;

    //密钥加密方式
    private byte encryptMode;

    //是否使用输入提示音
    private boolean soundEnabled;

    //是否使用输入震动
    private boolean vibrateEnabled;

    //pin码回显模式
    private byte echoMode;

    //输入样式
    private byte inputStyle;

    //最大重试次数
    private int retryLimit = 1;

    //是否允许旁路输入
    private boolean bypassAllowed;

    //是否强制完成旁路输入
    private boolean forceEnter;

    //是否采用随机键盘
    private boolean randomKeyboard;

    private HashMap<String, Object> extras = new HashMap<>();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.pinType);
        dest.writeByte(this.pinFormat);
        dest.writeString(this.cardNumber);
        dest.writeString(this.accountNo);
        dest.writeInt(this.minLength);
        dest.writeInt(this.maxLength);
        dest.writeString(this.title);
        dest.writeByte(this.keyIndex);
        dest.writeByte(this.keyType);
        dest.writeByte(this.encryptMode);
        // These five flags go through writeValue, not writeByte, so each one carries a type tag,
        // and the reader must use readValue at the same positions.
        dest.writeValue(this.soundEnabled);
        dest.writeValue(this.vibrateEnabled);
        dest.writeByte(this.echoMode);
        dest.writeByte(this.inputStyle);
        dest.writeInt(this.retryLimit);
        dest.writeValue(this.bypassAllowed);
        dest.writeValue(this.forceEnter);
        dest.writeValue(this.randomKeyboard);
        dest.writeMap(this.extras);
    }

    public PinInfo() {
        // Only the no-arg constructor seeds this default of 60000; a PinInfo rebuilt from a Parcel
        // gets whatever map the sender wrote.
        extras.put(timeoutKey, 60000);
    }

    /**
     * 兼容旧版本写入的数据:
     * 用剩余的数据长度减去extras占用的长度(64位24字节, 否则16字节),
     * 判断发送方是否写入了bypassAllowed, forceEnter, randomKeyboard这几个值
     *
     * @param in
     */
    public PinInfo(Parcel in) {
        this.pinType = in.readByte();
        this.pinFormat = in.readByte();
        this.cardNumber = in.readString();
        this.accountNo = in.readString();
        this.minLength = in.readInt();
        this.maxLength = in.readInt();
        this.title = in.readString();
        this.keyIndex = in.readByte();
        this.keyType = in.readByte();
        this.encryptMode = in.readByte();
        this.soundEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.vibrateEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.echoMode = in.readByte();
        this.inputStyle = in.readByte();
        this.retryLimit = in.readInt();

        int dataC = in.dataPosition();
        int dataA = in.dataSize() - dataC;
        boolean flag64 = false;
        // The size threshold depends on whether this receiving device lists arm64-v8a among its
        // ABIs.
        for (String supportedAbis : Build.SUPPORTED_ABIS) {
            if ("arm64-v8a".equals(supportedAbis)) {
                flag64 = true;
                break;
            }
        }
        // dataC is reused here and now holds the expected size of extras alone.
        dataC = flag64?24:16;
        Log.d("pinDebug", "dataA:" + dataA);
        // Example on a 64-bit device: with 24 bytes left only extras follows, so the defaults
        // apply (bypass allowed, no forced entry, random keyboard). With 40 left, the reader reads
        // two flags. With 48 left, it reads all three.
        if (dataA <= dataC) {
            this.bypassAllowed = true;
            this.forceEnter = false;
            this.randomKeyboard = true;
        } else if (dataA <= (dataC + 16)) {
            this.bypassAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.forceEnter = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.randomKeyboard = true;
        } else {
            this.bypassAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.forceEnter = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.randomKeyboard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }
        // extras is read last in every branch, so the stream must be positioned right after the
        // last flag that was read.
        this.extras = in.readHashMap(HashMap.class.getClassLoader());
    }

    public static final Creator<PinInfo> CREATOR = new Creator<PinInfo>() {
        @Override
        public PinInfo createFromParcel(Parcel source) {
            return new PinInfo(source);
        }

        @Override
        public PinInfo[] newArray(int size) {
            return new PinInfo[size];
        }
    };
}

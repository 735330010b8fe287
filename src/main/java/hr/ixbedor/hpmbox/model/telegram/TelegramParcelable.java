/*
 * Extends Telegram with display fields (office labels, design and gift URLs) and makes the whole
 * object Parcelable. writeToParcel emits twenty-two values as Serializables in a fixed order. The
 * private Parcel constructor, reached only through CREATOR, reads them back in that same order
 * through the setters.
 */
package hr.ixbedor.hpmbox.model.telegram;

import android.os.Parcel;
import android.os.Parcelable;

import hr.ixbedor.mbox.model.telegram.Telegram;

public class TelegramParcelable extends Telegram implements Parcelable {
    public static final String TELEGRAM_ID_INTENT_EXTRA = "telegram_id_intent_extra";
    public static final String TELEGRAM_PARCELABLE_INTENT_EXTRA = "telegram_sam_my_main_man";

    /**
     * These preformatted office labels sit beside the inherited post office ids. In the parcel
     * each label follows its matching id.
     */
    public String senderOfficeCodeWithName;
    public String recipientOfficeCodeWithName;
    public String designUrl;
    /**
     * Parcelled right after the inherited gift id array. Nothing here ties the lengths of the two
     * arrays together.
     */
    public String[] giftUrlList;

    public String getDesignUrl() {
        return designUrl;
    }

    public String[] getGiftUrlList() {
        return giftUrlList;
    }

    public String getRecipientOfficeCodeWithName() {
        return recipientOfficeCodeWithName;
    }

    public String getSenderOfficeCodeWithName() {

        return senderOfficeCodeWithName;
    }

    public void setDesignUrl(String designUrl) {
        this.designUrl = designUrl;
    }

    public void setGiftUrlList(String[] giftUrlList) {
        this.giftUrlList = giftUrlList;
    }

    public void setRecipientOfficeCodeWithName(String recipientOfficeCodeWithName) {
        this.recipientOfficeCodeWithName = recipientOfficeCodeWithName;
    }

    public void setSenderOfficeCodeWithName(String senderOfficeCodeWithName) {
        this.senderOfficeCodeWithName = senderOfficeCodeWithName;
    }

    /**
     * Lets callers build an instance with setters before parcelling, since the Parcel constructor
     * is private.
     */
    public TelegramParcelable() {
    }

    /**
     * Android looks up this static field by name to rebuild the type from a Parcel. newArray only
     * allocates an array of empty slots of the requested size.
     */
    public static final Creator<TelegramParcelable> CREATOR = new Creator<TelegramParcelable>() {
        @Override
        public TelegramParcelable createFromParcel(Parcel source) {
            return new TelegramParcelable(source);
        }

        @Override
        public TelegramParcelable[] newArray(int size) {
            return new TelegramParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero is correct because only Serializable values are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getTelegramId());
        dest.writeSerializable(getRecipientName());
        dest.writeSerializable(getRecipientSurname());
        dest.writeSerializable(getRecipientStreet());
        dest.writeSerializable(getRecipientStreetNumber());
        dest.writeSerializable(getRecipientPostOfficeId());
        dest.writeSerializable(getRecipientOfficeCodeWithName());
        dest.writeSerializable(getRecipientAddressDetails());
        dest.writeSerializable(getContent());
        dest.writeSerializable(getSenderEmail());
        dest.writeSerializable(getDesignId());
        dest.writeSerializable(getDesignUrl());
        dest.writeSerializable(getGiftIdList());
        dest.writeSerializable(getGiftUrlList());
        // The flag is boxed, so it can round-trip as null instead of defaulting to false.
        dest.writeSerializable(getIsR1());
        dest.writeSerializable(getSenderName());
        dest.writeSerializable(getSenderStreet());
        dest.writeSerializable(getSenderStreetNumber());
        dest.writeSerializable(getSenderPostOfficeId());
        dest.writeSerializable(getSenderOfficeCodeWithName());
        dest.writeSerializable(getSenderMBR());
        dest.writeSerializable(getSenderOIB());
    }

    /**
     * Each cast must match the runtime type of the value written at that position. An out-of-step
     * order shows up here as a ClassCastException.
     */
    private TelegramParcelable(Parcel source) {
        this.setTelegramId((Integer) source.readSerializable());
        this.setRecipientName((String) source.readSerializable());
        this.setRecipientSurname((String) source.readSerializable());
        this.setRecipientStreet((String) source.readSerializable());
        this.setRecipientStreetNumber((String) source.readSerializable());
        this.setRecipientPostOfficeId((Integer) source.readSerializable());
        this.setRecipientOfficeCodeWithName((String) source.readSerializable());
        this.setRecipientAddressDetails((String) source.readSerializable());
        this.setContent((String) source.readSerializable());
        this.setSenderEmail((String) source.readSerializable());
        this.setDesignId((Integer) source.readSerializable());
        this.setDesignUrl((String) source.readSerializable());
        // Integer and String arrays are Serializable themselves, so a whole array comes back in
        // one read.
        this.setGiftIdList((Integer[]) source.readSerializable());
        this.setGiftUrlList((String[]) source.readSerializable());
        this.setIsR1((Boolean) source.readSerializable());
        this.setSenderName((String) source.readSerializable());
        this.setSenderStreet((String) source.readSerializable());
        this.setSenderStreetNumber((String) source.readSerializable());
        this.setSenderPostOfficeId((Integer) source.readSerializable());
        this.setSenderOfficeCodeWithName((String) source.readSerializable());
        this.setSenderMBR((String) source.readSerializable());
        this.setSenderOIB((String) source.readSerializable());
    }
}

/*
 * Concrete design-list request with a constructor that presets only the uuid and a text form that
 * also prints postOfficeId, shown as null when unset.
 */
package hr.ixbedor.mbox.service.telegram;

@SuppressWarnings("WeakerAccess")
public class GetTelegramDesignListRequest extends GetTelegramDesignListRequestBase {

    @SuppressWarnings("unused")
    public GetTelegramDesignListRequest() {

    }

    @Override
    public String toString() {
        return "GetTelegramDesignListRequestBase{" +
                "deviceInfo=" + getDeviceInfo() +
                ", uuid='" + getUuid() + "'" +
                ", postOfficeId=" + getPostOfficeId() +
                "}";
    }

    public GetTelegramDesignListRequest(String uuid) {

        super(uuid);
    }
}

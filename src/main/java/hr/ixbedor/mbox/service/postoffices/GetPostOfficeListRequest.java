/*
 * Concrete request type returned by the base's fromJson, adding a text form of the device info and
 * uuid and a constructor that sets only the uuid.
 */
package hr.ixbedor.mbox.service.postoffices;

@SuppressWarnings("WeakerAccess")
public class GetPostOfficeListRequest extends GetPostOfficeListRequestBase {

    @SuppressWarnings("unused")
    public GetPostOfficeListRequest() {

    }

    @Override
    public String toString() {
        return "GetPostOfficeListRequestBase{" +
                "deviceInfo=" + getDeviceInfo() +
                ", uuid='" + getUuid() + "'" +
                "}";
    }

    public GetPostOfficeListRequest(String uuid) {

        super(uuid);
    }
}

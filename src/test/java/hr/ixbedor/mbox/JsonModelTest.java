/*
 * Checks that request and response objects map to JSON under their field names. A request with
 * nested device info is written out, and a response with header, application parameters and user
 * info is read back into typed values.
 */
package hr.ixbedor.mbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.appUser.ValidateUserRequest;
import hr.ixbedor.mbox.service.appUser.ValidateUserResponse;

public class JsonModelTest
{
	@Test
	public void requestAndResponseTravelUnderTheFieldNames()
	{
		ValidateUserRequest req = new ValidateUserRequest("u-1");
		req.setDeviceInfo(new DeviceInfo("1", "2.0", "m", "Android", "15", "42"));
		String json = req.toJson();
		assertTrue(json, json.contains("\"uuid\":\"u-1\""));
		// Device info is written under its field names, with apiVersion and appVersion holding the
		// first two constructor arguments.
		assertTrue(json, json.contains("\"deviceInfo\":{\"apiVersion\":\"1\",\"appVersion\":\"2.0\""));

		ValidateUserResponse res = ValidateUserResponse.fromJson(
				"{\"header\":{\"success\":false,\"errorCode\":\"E10014\",\"errorText\":\"Wrong PIN\"},"
				+ "\"applicationParameters\":{\"lockTimeout\":30},\"userInfo\":{\"firstName\":\"Ana\",\"qualifiedService\":true}}");
		assertFalse(res.getHeader().getSuccess());
		assertEquals("E10014", res.getHeader().getErrorCode());
		// A JSON number comes back as the Integer 30.
		assertEquals(Integer.valueOf(30), res.getApplicationParameters().getLockTimeout());
		assertEquals("Ana", res.getUserInfo().getFirstName());
		assertTrue(res.getUserInfo().getQualifiedService());
	}
}

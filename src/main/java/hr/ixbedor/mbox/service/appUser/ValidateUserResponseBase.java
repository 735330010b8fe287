/*
 * Holds a user-validation response as four public fields: a response header, application
 * parameters, user info and a system message, each with a plain getter and setter. The static
 * fromJson passes the text to JsonModel and returns the concrete ValidateUserResponse subclass
 * rather than this abstract type.
 */
package hr.ixbedor.mbox.service.appUser;

import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.SystemMessage;
import hr.ixbedor.mbox.model.appUser.UserInfo;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.JsonModel;

public abstract class ValidateUserResponseBase extends JsonModel {

	/**
	 * Passes the subclass class object, so the result is typed as ValidateUserResponse and callers
	 * need no cast.
	 */
	public static ValidateUserResponse fromJson(String json){
		return JsonModel.fromJson(json, ValidateUserResponse.class);
	}

	public ResponseHeader header;
	public AppParams applicationParameters;
	public UserInfo userInfo;
	public SystemMessage systemMessage;

	public AppParams getApplicationParameters() {
		return applicationParameters;
	}
	public ResponseHeader getHeader() {
		return header;
	}
	public SystemMessage getSystemMessage() {
		return systemMessage;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setApplicationParameters(AppParams applicationParameters) {
		this.applicationParameters = applicationParameters;
	}
	public void setHeader(ResponseHeader header) {
		this.header = header;
	}
	public void setSystemMessage(SystemMessage systemMessage) {
		this.systemMessage = systemMessage;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

}

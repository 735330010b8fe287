/*
 * Passes the host given at construction to GetMessageListApi and adds nothing.
 */
package unnamed;

public class GetMessageListSender extends GetMessageListApi{
	
	public GetMessageListSender(String host) {
		super(host);
	}
	
}

/*
 * Copies the receiver's name and address, the delivery type, the subject and the content into a
 * SendLetterRequest. It sends that request through MboxComm.sendLetter in the background and, on
 * the main thread, chooses the callback by the response header's success flag.
 */
package unnamed;

import android.os.AsyncTask;

import hr.ixbedor.mbox.service.letter.SendLetterRequest;
import hr.ixbedor.mbox.service.letter.SendLetterResponse;

/**
 * Sends one letter in the background and hands the result to the callbacks given at
 * construction. A task instance can be executed only once.
 */
public class SendLetterTask extends AsyncTask<SendLetterRequest, Void, SendLetterResponse> {

    /**
     * For a response with a header, exactly one method runs; the error one still gets the response
     * so its header can be read.
     */
    public interface Callbacks {
        void onSendLetterSuccess(SendLetterResponse response);
        void onSendLetterError(SendLetterResponse response);
    }

    public Callbacks listener;

    public SendLetterTask(Callbacks listener) {
        this.listener = listener;
    }

    /**
     * Each argument goes to its setter as given, with no checks here.
     */
    public void sendLetter(String uuid, String receiverName, String country, String address, String buildingNumber,
                           String city, String postalZone, String postalOffice, Integer deliveryTypeCode,
                           String subject, String content) {
        SendLetterRequest request = new SendLetterRequest(uuid);
        request.setReceiverName(receiverName);
        request.setCountry(country);
        request.setAddress(address);
        request.setBuildingNumber(buildingNumber);
        request.setCity(city);
        request.setPostalZone(postalZone);
        request.setPostalOffice(postalOffice);
        request.setDeliveryTypeCode(deliveryTypeCode);
        request.setSubject(subject);
        request.setContent(content);
        execute(request);
    }

    @Override
    public SendLetterResponse doInBackground(SendLetterRequest... params) {
        // params[0] is the request from sendLetter; a null one throws in the background, so
        // onPostExecute and the callbacks never run.
        if (params[0] == null) {
            throw new IllegalStateException("error SendLetterRequest is null");
        }
        return MboxComm.sendLetter(params[0], "https://service.example");
    }

    @Override
    public void onPostExecute(SendLetterResponse response) {
        // A null response or header throws on the main thread rather than calling
        // onSendLetterError.
        if (response == null || response.getHeader() == null) {
            throw new IllegalStateException("SendLetterResponse is null or incomplete");
        }
        if (response.getHeader().getSuccess()) {
            listener.onSendLetterSuccess(response);
        } else {
            listener.onSendLetterError(response);
        }
    }
}

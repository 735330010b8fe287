package com.microblink.photopay.entities.recognizers.photopay.austria;

public class AustriaQrCodePaymentRecognizerTemplate {
  /**
   * A result produced by this recognizer.
   */
  public static class Result {
    @Override
    public String toString() {
      // Same label as AustriaQrCodePaymentRecognizer.Result.toString; keep both strings identical.
      return "Austria Qr Code Payment Recognizer";
    }
  }
}

package com.microblink.photopay.entities.recognizers.photopay.austria.slip;

public class AustriaSlipRecognizerTemplate {
  /**
   * A result produced by this recognizer.
   */
  public static class Result {
    @Override
    public String toString() {
      // Same label as AustriaSlipRecognizer.Result.toString; keep both strings identical.
      return "Austria Slip Recognizer";
    }
  }
}

package hr.ixbedor.mbox.service.eDelivery.letter;

import hr.ixbedor.mbox.utils.DateUtility;

public class GetEDeliveryLetterListRequest extends GetEDeliveryLetterListRequestBase {

  public GetEDeliveryLetterListRequest() { }

  public GetEDeliveryLetterListRequest(String uuid) {

    super(uuid);
  }

  /**
   * setOffset takes an int, so a null offset here throws NullPointerException on unboxing.
   */
  public GetEDeliveryLetterListRequest(String uuid, String category, Integer offset) {

    super(uuid);
    this.setCategory(category);
    this.setOffset(offset);
  }

  /**
   * The same unboxing rule applies to offset; textSearch is stored as given, null included.
   */
  public GetEDeliveryLetterListRequest(String uuid, String category, Integer offset, String textSearch) {

    super(uuid);
    this.setCategory(category);
    this.setOffset(offset);
    this.setTextSearch(textSearch);
  }

  /**
   * Sets the lower bound to the start of the given day.
   *
   * @param year  the year
   * @param month the month
   * @param day   the day
   */
  public void setDateFrom(int year, int month, int day) {

    // Replaces any earlier from value; year, month and day go to DateUtility unchanged.
    this.setFrom(DateUtility.getDateTimeStart(year, month, day));
  }

  /**
   * Sets the upper bound to the end of the given day.
   *
   * @param year  the year
   * @param month the month
   * @param day   the day
   */
  public void setDateTo(int year, int month, int day) {

    this.setTo(DateUtility.getDateTimeEnd(year, month, day));
  }

  @Override
  public String toString() {
    return GetEDeliveryLetterListRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", sender=" + getSender()
      + ", name=" + getName() + ", from=" + getFrom() + ", to=" + getTo() + ", textSearch=" + getTextSearch()
      + ", limit=" + getLimit() + ", offset=" + getOffset() + ", count=" + getCount() + "]";
  }
}

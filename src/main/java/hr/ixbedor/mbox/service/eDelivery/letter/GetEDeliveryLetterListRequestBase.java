/*
 * Abstract state for a letter list query: a uuid, filters on category, sender, name, a from/to
 * range and free text, plus count, limit and offset paging values. The concrete subclass adds
 * constructors, day-based range setters and toString, and the static fromJson builds that
 * subclass. Equality and hashing use uuid only.
 */
package hr.ixbedor.mbox.service.eDelivery.letter;

import unnamed.ServiceModel;

public abstract class GetEDeliveryLetterListRequestBase extends ServiceModel {

  public String category;
  public String sender;
  public String name;
  /**
   * Range bounds are plain strings; the subclass fills from with DateUtility.getDateTimeStart and
   * to with DateUtility.getDateTimeEnd for a given year, month and day.
   */
  public String from;
  public String to;
  public String textSearch;
  /**
   * The three int paging fields read 0 when never set, while the String fields read null.
   */
  public int count;
  public int limit;
  public int offset;
  public String uuid;

  public GetEDeliveryLetterListRequestBase() { }

  public GetEDeliveryLetterListRequestBase(String uuid) {

    this.uuid = uuid;
  }

  public static GetEDeliveryLetterListRequest fromJson(String json) {

    // Targets the concrete subclass, since an abstract class cannot be instantiated.
    return ServiceModel.fromJson(json, GetEDeliveryLetterListRequest.class);
  }

  @Override
  public boolean equals(Object that) {

    // A null uuid yields false for every argument; filters and paging values never take part in
    // the comparison.
    return this.uuid != null && that instanceof GetEDeliveryLetterListRequestBase
      && this.uuid.equals(((GetEDeliveryLetterListRequestBase) that).uuid);
  }

  public String getCategory() { return this.category; }

  public int getCount() { return this.count; }

  public String getFrom() { return this.from; }

  public int getLimit() { return this.limit; }

  public String getName() { return this.name; }

  public int getOffset() { return this.offset; }

  public String getSender() { return this.sender; }

  public String getTextSearch() { return this.textSearch; }

  public String getTo() { return this.to; }

  public String getUuid() { return this.uuid; }

  @Override
  public int hashCode() { return this.uuid != null ? this.uuid.hashCode() : 0; }

  public void setCategory(String category) { this.category = category; }

  public void setCount(int count) { this.count = count; }

  public void setFrom(String from) { this.from = from; }

  public void setLimit(int limit) { this.limit = limit; }

  public void setName(String name) { this.name = name; }

  /**
   * The subclass constructors pass an Integer offset here, so auto-unboxing throws
   * NullPointerException if that Integer is null.
   */
  public void setOffset(int offset) { this.offset = offset; }

  public void setSender(String sender) { this.sender = sender; }

  public void setTextSearch(String textSearch) { this.textSearch = textSearch; }

  public void setTo(String to) { this.to = to; }

  public void setUuid(String uuid) { this.uuid = uuid; }
}

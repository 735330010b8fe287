/*
 * Binds the seven view fields of InvoiceDisplayActivity to their layout views, and clears them
 * again. inject looks up each view by resource ID in the given source and casts it to the field's
 * declared type. If the lookup or the cast fails, the quoted field name goes into the error
 * message. reset sets the same seven fields back to null.
 */
package hr.ixbedor.hpmbox.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class InvoiceDisplayActivity$$ViewInjector<T extends InvoiceDisplayActivity> implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required, so ButterKnife throws rather than leaving a field null when an ID is
   * missing. This lets the activity use these fields right after injecting.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invoice_display_orders_header, "field 'tvOrdersHeader'");
    target.tvOrdersHeader = finder.castView(view, R.id.tv_invoice_display_orders_header, "field 'tvOrdersHeader'");
    view = finder.findRequiredView(source, R.id.listViewOrders, "field 'mListViewOrders'");
    target.mListViewOrders = finder.castView(view, R.id.listViewOrders, "field 'mListViewOrders'");
    view = finder.findRequiredView(source, R.id.emptyOrdersView, "field 'tvEmptyOrdersView'");
    target.tvEmptyOrdersView = finder.castView(view, R.id.emptyOrdersView, "field 'tvEmptyOrdersView'");
    view = finder.findRequiredView(source, R.id.tv_invoice_display_attachments_header, "field 'tvAttachmentsHeader'");
    target.tvAttachmentsHeader = finder.castView(view, R.id.tv_invoice_display_attachments_header, "field 'tvAttachmentsHeader'");
    view = finder.findRequiredView(source, R.id.listViewAttachments, "field 'mListViewAttachments'");
    target.mListViewAttachments = finder.castView(view, R.id.listViewAttachments, "field 'mListViewAttachments'");
    view = finder.findRequiredView(source, R.id.emptyAttachmentsView, "field 'tvEmptyAttachments'");
    target.tvEmptyAttachments = finder.castView(view, R.id.emptyAttachmentsView, "field 'tvEmptyAttachments'");
    view = finder.findRequiredView(source, R.id.et_invoice_display_header, "field 'etHeader'");
    target.etHeader = finder.castView(view, R.id.et_invoice_display_header, "field 'etHeader'");
  }

  /**
   * Must null exactly the fields that inject assigns, so a field added to one method needs the
   * matching change in the other.
   */
  @Override public void reset(T target) {
    target.tvOrdersHeader = null;
    target.mListViewOrders = null;
    target.tvEmptyOrdersView = null;
    target.tvAttachmentsHeader = null;
    target.mListViewAttachments = null;
    target.tvEmptyAttachments = null;
    target.etHeader = null;
  }
}

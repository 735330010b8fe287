/*
 * Walks the documents screen through its three tabs with the helpers of MessageScreensTest. On the
 * first tab a document is listed and opened, and the downloaded file is searched as text. The
 * second tab deletes the selected document after a confirm. The refreshed third tab shows the
 * deleted document, and a second delete removes it for good, which leaves the first tab empty as
 * well.
 */
package hr.ixbedor.hpmbox.document;

import static hr.ixbedor.hpmbox.message.MessageScreensTest.confirm;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.fetch;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.lastDownload;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.row;
import static hr.ixbedor.hpmbox.message.MessageScreensTest.tab;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseListFragment;

public class DocumentScreensTest extends AppTest
{
	@Test
	public void listsOpensAndDeletesADocumentThenDeletesItForGood() throws Exception
	{
		loggedInUser("1234");
		DocumentsActivity documents = start(DocumentsActivity.class, null);
		BaseListFragment all = tab(documents, 0);
		assertTrue(row(all, 0, R.id.tv_item_title).startsWith("contract.pdf ("));
		assertEquals("Telekom d.d.", row(all, 0, R.id.tv_item_detail));
		all.listView.performItemClick(all.listView.getChildAt(0), 0, 0);
		// ISO-8859-1 maps every byte to one char, so any file content decodes and the plain text
		// inside it can be searched.
		assertTrue(new String(fetch(lastDownload(documents)), ISO_8859_1).contains("(Subscription contract)"));

		BaseListFragment received = tab(documents, 1);
		received.listView.getChildAt(0).findViewById(R.id.cb_item_selected).performClick();
		shadowOf(documents).clickMenuItem(R.id.action_document_delete);
		confirm();
		assertEquals("1 document(s) deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(0, received.adapter.getCount());

		BaseListFragment deleted = tab(documents, 2);
		// The deleted tab is refreshed so that it loads the document just deleted on the second
		// tab.
		shadowOf(documents).clickMenuItem(R.id.action_document_refresh);
		idle();
		assertTrue(row(deleted, 0, R.id.tv_item_title).startsWith("contract.pdf ("));
		deleted.listView.getChildAt(0).findViewById(R.id.cb_item_selected).performClick();
		shadowOf(documents).clickMenuItem(R.id.action_document_delete);
		confirm();
		assertEquals(0, deleted.adapter.getCount());
		assertEquals(0, tab(documents, 0).adapter.getCount());
	}
}

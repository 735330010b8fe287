/*
 * Binds the telegram entry screen's views into the screen's fields and wires its input events.
 * inject looks up every view by id in the given source, casts it to the field's widget type and
 * assigns it; reset clears those same fields. The place text fields and the city buttons send
 * clicks to the recipient or sender place search, and the R1 checkbox sends every change to
 * onR1Change. inject must run after the layout is set, since each view is required.
 */
package hr.ixbedor.hpmbox.telegram;

import android.view.View;

import butterknife.ButterKnife;

import hr.ixbedor.hpmbox.R;

public class TelegramDataEntryActivity$$ViewInjector<T extends hr.ixbedor.hpmbox.telegram.TelegramDataEntryActivity>
        implements ButterKnife.Injector<T>
{

    /**
     * Each lookup pairs the layout id with a quoted description; ButterKnife uses that description
     * in the exception it throws when the view is missing or has another type, so a renamed id
     * fails here at startup rather than later as a null field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, so each listener below attaches to the view found
        // just before it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_recipient_name,
                "field 'etRecipientName'");
        // castView checks the found view against the field's type, here EditText, before it is
        // assigned to the screen.
        target.etRecipientName = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_recipient_name, "field 'etRecipientName'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_recipient_surname,
                "field 'etRecipientSurname'");
        target.etRecipientSurname = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_recipient_surname, "field 'etRecipientSurname'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_address_details,
                "field 'etAddressDetails'");
        target.etAddressDetails = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_address_details, "field 'etAddressDetails'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_recipient_street,
                "field 'etRecipientStreet'");
        target.etRecipientStreet = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_recipient_street, "field 'etRecipientStreet'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_recipient_street_number,
                "field 'etRecipientStreetNumber'");
        target.etRecipientStreetNumber = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_recipient_street_number, "field 'etRecipientStreetNumber'");
        // The recipient place field is found once but serves two bindings, the field and the click
        // handler, which is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_recipient_place,
                "field 'etRecipientPlace' and method 'onRecipientPlaceSearch'");
        target.etRecipientPlace = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_recipient_place, "field 'etRecipientPlace'");
        // The debouncing listener drops a repeated click that arrives while one is still being
        // handled, so a double tap opens the post office search only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    )
                    {
                        target.onRecipientPlaceSearch();
                    }
                }
        );
        // The search button and the place text field above both call onRecipientPlaceSearch, so
        // either one starts the same recipient search with request code 0.
        view = (View) finder.findRequiredView(source, R.id.ib_telegram_recipient_city_search,
                "field 'ibRecipientCity' and method 'onRecipientPlaceSearch'");
        target.ibRecipientCity = (android.widget.ImageButton) finder.castView(view,
                R.id.ib_telegram_recipient_city_search, "field 'ibRecipientCity'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    )
                    {
                        target.onRecipientPlaceSearch();
                    }
                }
        );
        // The sender city button and the sender place field below both call onSenderPlaceSearch,
        // which uses request code 1.
        view = (View) finder.findRequiredView(source, R.id.ib_telegram_sender_city_search,
                "field 'ibSenderCity' and method 'onSenderPlaceSearch'");
        target.ibSenderCity = (android.widget.ImageButton) finder.castView(view,
                R.id.ib_telegram_sender_city_search, "field 'ibSenderCity'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    )
                    {
                        target.onSenderPlaceSearch();
                    }
                }
        );
        // The checkbox view is cast to CompoundButton so that a checked change listener can be set
        // on it, since the local is typed as View.
        view = (View) finder.findRequiredView(source, R.id.cb_telegram_r1, "field 'cbR1' and method 'onR1Change'");
        target.cbR1 = (android.widget.CheckBox) finder.castView(view, R.id.cb_telegram_r1, "field 'cbR1'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(
                            android.widget.CompoundButton button, boolean checked
                    )
                    {
                        // The checked flag is ignored here; onR1Change reads cbR1 again itself, so
                        // unchecking calls it too.
                        target.onR1Change();
                    }
                }
        );
        // The wrapper holds the sender fields that onR1Change shows or hides.
        view = (View) finder.findRequiredView(source, R.id.ll_r1_wrapper, "field 'llR1Wrapper'");
        target.llR1Wrapper = (android.widget.LinearLayout) finder.castView(view, R.id.ll_r1_wrapper,
                "field 'llR1Wrapper'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_sender_name, "field 'etSenderName'");
        target.etSenderName = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_sender_name, "field 'etSenderName'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_sender_street,
                "field 'etSenderStreet'");
        target.etSenderStreet = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_sender_street, "field 'etSenderStreet'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_sender_street_number,
                "field 'etSenderStreetNumber'");
        target.etSenderStreetNumber = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_sender_street_number, "field 'etSenderStreetNumber'");
        // Like the recipient place, the sender place field is bound both as a field and as a click
        // source for the search.
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_sender_place,
                "field 'etSenderPlace' and method 'onSenderPlaceSearch'");
        target.etSenderPlace = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_sender_place, "field 'etSenderPlace'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    )
                    {
                        target.onSenderPlaceSearch();
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_sender_email, "field 'etSenderEmail'");
        target.etSenderEmail = (android.widget.EditText) finder.castView(view,
                R.id.et_telegram_data_entry_sender_email, "field 'etSenderEmail'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_mbr, "field 'etMbr'");
        target.etMbr = (android.widget.EditText) finder.castView(view, R.id.et_telegram_data_entry_mbr, "field 'etMbr'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_oib, "field 'etOib'");
        target.etOib = (android.widget.EditText) finder.castView(view, R.id.et_telegram_data_entry_oib, "field 'etOib'");
        view = (View) finder.findRequiredView(source, R.id.et_telegram_data_entry_content, "field 'etContent'");
        target.etContent = (android.widget.EditText) finder.castView(view, R.id.et_telegram_data_entry_content,
                "field 'etContent'");
        // The scroll view is bound last; the screen adds its own touch listener to it after
        // injection.
        view = (View) finder.findRequiredView(source, R.id.sv_telegram_data_entry, "field 'sv'");
        target.sv = (android.widget.ScrollView) finder.castView(view, R.id.sv_telegram_data_entry, "field 'sv'");
    }

    /**
     * Sets every field that inject assigned back to null, in the same set of nineteen fields, so
     * no widget reference outlives the views.
     */
    @Override
    public void reset(T target)
    {
        target.etRecipientName = null;
        target.etRecipientSurname = null;
        target.etAddressDetails = null;
        target.etRecipientStreet = null;
        target.etRecipientStreetNumber = null;
        target.etRecipientPlace = null;
        target.ibRecipientCity = null;
        target.ibSenderCity = null;
        target.cbR1 = null;
        target.llR1Wrapper = null;
        target.etSenderName = null;
        target.etSenderStreet = null;
        target.etSenderStreetNumber = null;
        target.etSenderPlace = null;
        target.etSenderEmail = null;
        target.etMbr = null;
        target.etOib = null;
        target.etContent = null;
        target.sv = null;
    }
}

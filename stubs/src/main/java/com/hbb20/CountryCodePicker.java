// Stand-in for com.hbb20.CountryCodePicker (CountryCodePickerProject view). The registry serves it only from
// 2.5.1, built on AndroidX, which this android.support app cannot host; numbers are checked with
// libphonenumber-android.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shows the selected country as its flag and calling code, e.g. "🇺🇸 +1"; a tap opens the country
 * list. With a registered number field it builds and checks the full international number.
 * The first country is the one of the device locale, or the United States.
 */
public class CountryCodePicker extends TextView {
    private static final String FALLBACK_REGION = "US";

    private final PhoneNumberUtil phoneUtil;
    private String selectedRegion;
    private EditText carrierNumberEditText;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        phoneUtil = PhoneNumberUtil.createInstance(context);
        String localeRegion = Locale.getDefault().getCountry();
        selectRegion(phoneUtil.getCountryCodeForRegion(localeRegion) != 0 ? localeRegion : FALLBACK_REGION);
        setOnClickListener(v -> launchCountrySelectionDialog());
    }

    /** The field whose text is the number within the selected country. */
    public void registerCarrierNumberEditText(EditText editText) {
        this.carrierNumberEditText = editText;
    }

    /** Selects the country of this calling code (the main one where several share it). */
    public void setCountryForPhoneCode(int countryCode) {
        String region = phoneUtil.getRegionCodeForCountryCode(countryCode);
        if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region)
                && phoneUtil.getCountryCodeForRegion(region) != 0) {
            selectRegion(region);
        }
    }

    /** Opens a list of every country, sorted by name, and selects the one tapped. */
    public void launchCountrySelectionDialog() {
        final List<String> regions = new ArrayList<>(phoneUtil.getSupportedRegions());
        Collections.sort(regions, (a, b) -> countryName(a).compareToIgnoreCase(countryName(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < regions.size(); i++) {
            String region = regions.get(i);
            labels[i] = flag(region) + " " + countryName(region) + " (+" + phoneUtil.getCountryCodeForRegion(region) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> selectRegion(regions.get(which)))
                .show();
    }

    /** True when the registered field holds a valid number for the selected country. */
    public boolean isValidFullNumber() {
        Phonenumber.PhoneNumber number = parseCarrierNumber();
        return number != null && phoneUtil.isValidNumber(number);
    }

    /**
     * The number in international form, e.g. "+14155550123". A national trunk prefix such as a
     * leading 0 is dropped when the number can be parsed; otherwise the field's digits follow the
     * selected code as they are.
     */
    public String getFullNumberWithPlus() {
        Phonenumber.PhoneNumber number = parseCarrierNumber();
        if (number != null) {
            return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        }
        String digits = carrierNumberEditText == null ? ""
                : PhoneNumberUtil.normalizeDigitsOnly(carrierNumberEditText.getText());
        return "+" + phoneUtil.getCountryCodeForRegion(selectedRegion) + digits;
    }

    private Phonenumber.PhoneNumber parseCarrierNumber() {
        if (carrierNumberEditText == null) return null;
        String text = carrierNumberEditText.getText().toString().trim();
        if (text.isEmpty()) return null;
        try {
            return phoneUtil.parse(text, selectedRegion);
        } catch (NumberParseException e) {
            return null;
        }
    }

    private void selectRegion(String region) {
        selectedRegion = region;
        setText(flag(region) + " +" + phoneUtil.getCountryCodeForRegion(region));
    }

    private static String countryName(String region) {
        return new Locale("", region).getDisplayCountry();
    }

    /** The flag emoji: the two regional indicator symbols of the region's letters. */
    private static String flag(String region) {
        StringBuilder flag = new StringBuilder();
        for (char c : region.toUpperCase(Locale.ROOT).toCharArray()) {
            flag.appendCodePoint(0x1F1E6 + (c - 'A'));
        }
        return flag.toString();
    }
}

/*
 * Robolectric tests put DecimalInputFilter and IdMaskTransformation on EditText fields built in
 * one test activity, then check what each field keeps and what it shows.
 */
package com.galmeto.dripopcircle.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Amount fields and ID fields: what the user may type and what the field shows. */
@RunWith(RobolectricTestRunner.class)
public class InputFilterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EditText amountField() {
        EditText field = new EditText(activity);
        field.setFilters(new InputFilter[]{new DecimalInputFilter()});
        return field;
    }

    @Test
    public void amountsKeepTwoDecimalsAndOnePoint() {
        EditText field = amountField();
        field.append("12.3");
        field.append("4");
        // Traced: 12.3 then 4 gives 12.34; the 5 would be a third decimal and the . a second
        // point, so both are refused, as is the x below.
        field.append("5");
        field.append(".");
        assertEquals("12.34", field.getText().toString());
        field.append("x");
        assertEquals("12.34", field.getText().toString());

        EditText first = amountField();
        // A leading point is completed to 0., so appending 5 gives 0.5.
        first.append(".");
        first.append("5");
        assertEquals("0.5", first.getText().toString());
    }

    @Test
    public void idNumbersShowMaskedButKeepTheirDigits() {
        String id = "110101199003071234";
        // With masking on, the first six and last four of the 18 characters stay and the eight
        // between become stars; false shows the text unchanged.
        CharSequence shown = new IdMaskTransformation(true).getTransformation(id, null);
        assertEquals("110101********1234", shown.toString());
        assertEquals('*', shown.charAt(6));
        assertEquals(id, new IdMaskTransformation(false).getTransformation(id, null).toString());

        EditText field = new EditText(activity);
        field.setTransformationMethod(new IdMaskTransformation(true));
        field.setText(id);
        // The transformation only changes what is drawn, so the field's text keeps every digit.
        assertEquals(id, field.getText().toString());
    }
}

/*
 * Collects order filter values (order id, start date, customer and order status) and hands them
 * back to the activity that started it. Each time the screen opens it fills the fields from a
 * previous four-element array passed under "orderFilterArray". It fills the status spinner from
 * the static statusOptions and keeps that array in the saved instance state. Tapping the date
 * field opens a date picker that writes yyyy-MM-dd. addFilters returns RESULT_OK with the four
 * values, and resetFilters returns RESULT_OK with no data.
 */
package lorvilia.opencart.mobikul.marketplace;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.dondolo.android.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import lorvilia.opencart.mobikul.marketplace.databinding.SellerOrderFilterBinding;

public class MPFilterDialogActivity extends Activity {
    private SellerOrderFilterBinding binding;
    /**
     * The slot order is fixed: 0 is order id, 1 is start date, 2 is customer, 3 is the status
     * label. Both addFilters and onCreate index into it that way, and an empty string means that
     * filter is not set.
     */
    String[] filterValues={"","","",""};
    /**
     * This is static, so it is shared by every instance. onCreate builds the spinner adapter from
     * it, so it has to hold the options before the activity is created.
     */
    public static String[] statusOptions;
    public void addFilters(View view){
        int spinnerIndex = binding.orderStatusSpinner.getSelectedItemPosition();

        filterValues[0]= binding.orderId.getText().toString();
        filterValues[1] = binding.fromDate.getText().toString();
        filterValues[2] = binding.customer.getText().toString();
        // The status is stored as its label text, not its position, which is why onCreate has to
        // map it back to an index with indexOf.
        filterValues[3] = statusOptions[spinnerIndex];
        Intent returnIntent = new Intent();
        returnIntent.putExtra("orderFilterArray",filterValues);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    public void clearFromDate(View view){
        (binding.fromDate).setText("");
    }
    public void resetFilters(View view){

        (binding.orderId).setText("");
        (binding.fromDate).setText("");
        (binding.customer).setText("");
        binding.orderStatusSpinner.setSelection(0);
        // No data intent is attached, so the caller gets RESULT_OK with null data rather than an
        // array of empty strings.
        setResult(Activity.RESULT_OK);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.filter_text));
        // A recreated process starts with no status options; they come back from the saved state.
        if (savedInstanceState != null) {
            statusOptions = savedInstanceState.getStringArray("statusOptions");
        }
        binding = DataBindingUtil.
                setContentView(this, R.layout.activity_seller_order_filter);
        // Restore the filter values passed in the intent extras.
        if(getIntent().getExtras() !=null) {
            if (getIntent().getExtras().containsKey(("orderFilterArray"))) {
                Log.d("DEBUG", "contains orderFilterArray");
                // This replaces the default array, so a passed array needs at least four entries,
                // because slots 0 to 3 are read right below.
                this.filterValues = this.getIntent().getExtras().getStringArray("orderFilterArray");
            }
        }

        binding.orderId.setText(filterValues[0]);
        binding.fromDate.setText(filterValues[1]);
        binding.customer.setText(filterValues[2]);
        Spinner spinner = binding.orderStatusSpinner;
        ArrayAdapter<String> orderStatusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, statusOptions);
        spinner.setAdapter(orderStatusAdapter);

        String orderStatus = filterValues[3];

        spinner.setAdapter(orderStatusAdapter);

        // An empty status leaves the spinner at its first option; otherwise the stored label is
        // looked up in the current options to find the position to select.
        if(!orderStatus.equals("")) {
            int orderStatusIndex=Arrays.asList(statusOptions).indexOf(orderStatus);
            spinner.setSelection(orderStatusIndex);
        }


        // The calendar is shared by the listener and the click handler. It starts at today, and
        // after each pick the dialog reopens on the last chosen date.
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps the output in ASCII digits whatever the device language. Month
                // values are zero-based in both DatePicker and Calendar, so monthOfYear goes
                // straight into Calendar.MONTH.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                binding.fromDate.setText(sdf.format(calendar.getTime()));
            }

        };
        binding.fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(MPFilterDialogActivity.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("statusOptions", statusOptions);
    }
}

/*
 * Shows and edits the data section of a product in a marketplace add-product flow. onCreate binds
 * the layout, installs the date picker touch handling and toolbar, then fetches the product
 * through AddProductApi.fetchData. A successful fetch stores the result in the companion field
 * productData, binds it to the layout and fills every spinner. Each spinner listener writes the
 * chosen id or flag back into that same shared object. Picked or captured images come back through
 * onActivityResult, are previewed with Glide and uploaded as multipart form data, and a successful
 * upload records the local path in productData.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.bumptech.glide.Glide
import com.dondolo.android.R

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.helper.Constants
import lorvilia.opencart.mobikul.marketplace.AddProduct.handler.DataHandler
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.GetCalender
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils
import lorvilia.opencart.mobikul.marketplace.AddProduct.listener.GetDateTime
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.DataResponse
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.LengthClass
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.ProductData
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.StockStatus
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.TaxClass
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel.WeightClass
import lorvilia.opencart.mobikul.marketplace.databinding.ActivityDataBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.AddProductApi
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ConnectionUtils
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import lorvilia.opencart.mobikul.model.FileUpload.FileUpload as UploadResponse

class Data : BaseActivity() {
    /**
     * Starts at 1 (enabled) and is rewritten only by the listener installed in setStatusSpinner,
     * which maps "Enable" to 1 and "Disable" to 0.
     */
    var status: Int? = 1
    /**
     * Stays null unless Utils.getProductId returns a non-empty string when makeApiCall runs.
     */
    private var productId :String ?= null
    private lateinit var mDatabinding : ActivityDataBinding




    /**
     * Sends the image as a multipart request with three parts: the file under the form name
     * "file", a fixed description body, and a file name read from preferences under
     * Constants.getFileNameKey(). The media type of both the file part and the description part
     * comes from passing the file's URI string to ViewProductSimple.encode. dataImagePath must be
     * non-null, because File is built from it with !!.
     */
    private fun uploadImageToServer(dataImagePath :String?) {
        val file = File(dataImagePath!!)
        val uri = Uri.fromFile(file)
        val uploadBody = RequestBody.create(MediaType.parse(ViewProductSimple.encode(uri.toString())), file)
        val imageFile = MultipartBody.Part.createFormData("file", file.name, uploadBody)
        val fileDescriptionBody: RequestBody = RequestBody.create(MediaType.parse(ViewProductSimple.encode(uri.toString())), "Upload File Description")
        // add another part within the multipart request
        val fileName = RequestBody.create(MediaType.parse("text/plain"), ConnectionUtils.getPreference(this, Constants.getFileNameKey()))

        ProgressDialogHelper().show(this)
        AddProductApi.uploadImage(this, fileDescriptionBody, fileName, imageFile, ApiCallback(object : Callback<UploadResponse> {
            // On failure only the dialog is closed, so productData and the tapToUpload tag keep
            // whatever they held before.
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                ProgressDialogHelper.dismiss()
            }

            override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                ProgressDialogHelper.dismiss()
                // Any non-null body counts as success, and its contents are not read. The stored
                // image code is the local path that was uploaded, not a value from the server.
                if (response.body() != null) {
                    productData?.setImageFileCode(dataImagePath)
                    mDatabinding.tapToUpload.tag = dataImagePath
                }
            }
        }, this))
    }

    /**
     * Fills spinnerLength with one entry per length class, so spinner position i maps directly to
     * lengthClasses[i]. Both the list and every name must be non-null, because of the !! calls
     * below.
     */
    private fun setLengthClass(lengthClasses: List<LengthClass>?) {
        val arrayList = ArrayList<String>()
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)
        lengthClasses?.forEach {
            arrayList.add(it.getName()!!)
        }
        mDatabinding.spinnerLength.adapter = adapter
            mDatabinding.spinnerLength.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // No placeholder row exists here, so pos indexes the list without an offset,
                    // unlike setWeightClass.
                    productData?.setLengthClassId(lengthClasses?.get(pos)?.getId())
                }
            }
        // Pre-selects the row whose id equals the product's length class id. If several rows
        // match, the last one wins; if none match, the spinner keeps its default first row.
        for (i in 0 until lengthClasses!!.size) {
            if (productData?.getLengthClassId() == lengthClasses[i].getId()) {
                    mDatabinding.spinnerLength.setSelection(i)
            }
        }
    }


    /**
     * Fills outOfStockSpn with the tax class names and writes the chosen tax class id into
     * productData.
     */
    private fun setTaxClassData(taxClasses: List<TaxClass>?) {
        val arrayList = ArrayList<String>()
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)
        taxClasses?.forEach {
            arrayList.add(it.getName()!!)
        }
        mDatabinding.outOfStockSpn.adapter = adapter
            mDatabinding.outOfStockSpn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    productData?.setTaxClassId(taxClasses?.get(pos)?.getId())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        // Pre-selection runs only when the product has a non-empty tax class id. It then compares
        // that id with each tax class by index, so the tax class list and the name list have the
        // same length.
        for (i in 0 until arrayList.size) {
            if (productData?.getTaxClassId() != null && !TextUtils.isEmpty(productData!!.getTaxClassId().toString())) {
                if (productData!!.getTaxClassId()!! == taxClasses!![i].getId()) {
                    mDatabinding.outOfStockSpn.setSelection(i)
                }
            }
        }
    }


    /**
     * Offers Yes at position 0 and No at position 1, written to productData as shipped 1 or 0.
     */
    private fun setShippingRequired() {
        val arrayList = ArrayList<String>()
        arrayList.add(getString(R.string.yes))
        arrayList.add(getString(R.string.no))
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)
        mDatabinding.statusSpinner.adapter = adapter
        mDatabinding.statusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                productData?.setShipped(if (pos == 0) 1 else 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Only a shipping value of exactly "0" selects No. Any other value, including null,
        // selects Yes.
        mDatabinding.statusSpinner.setSelection(if (productData?.getShipping() == "0") 1 else 0)

    }

    /**
     * Needs productData to be non-null, because getStatus is called with !!. That is why it runs
     * from setSpinnerData after the fetch has assigned productData.
     */
    private fun setStatusSpinner() {
        val arrayList = ArrayList<String>()
        arrayList.add("Enable")
        arrayList.add("Disable")
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)
        mDatabinding.spinnerStockStatus.adapter = adapter
        mDatabinding.spinnerStockStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                status = if (arrayList[pos] == "Enable") 1 else 0
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        // A status of 1 pre-selects Enable. Every other value, including null, pre-selects
        // Disable.
        if(productData!!.getStatus() ==1){
            mDatabinding.spinnerStockStatus.setSelection(0)
        }else{
            mDatabinding.spinnerStockStatus.setSelection(1)
        }
    }
    /**
     * Places the calendar drawable at the end of dateAvailableEdt and opens GetCalender only when
     * a touch ends on that drawable. The chosen date string then replaces the field's text.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setCompoundDrawable(){
        mDatabinding.dateAvailableEdt.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.calender), null)
        mDatabinding.dateAvailableEdt.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Checks whether the touch falls within the right drawable's width from the
                    // view's right edge. For example, with a 600 px wide field and a 48 px icon,
                    // only x ≥ 552 opens the calendar. Returning true consumes that tap, while
                    // other touches return false and reach the EditText as usual.
                    if (event.x >= (mDatabinding.dateAvailableEdt.width - mDatabinding.dateAvailableEdt.compoundDrawables[2].bounds.width())) {
                        GetCalender.show(this@Data, object : GetDateTime{
                            override fun getCalenderData(date: String) {
                                mDatabinding.dateAvailableEdt.setText(date)
                            }
                        })
                        return true
                    }
                }
                return false

            }
        })
    }
    /**
     * Uses the toolbar from the included layout as the action bar, sets its title to R.string.data
     * and shows the up arrow.
     */
    private fun setToolbar(){
        val toolbar = mDatabinding.includedToolbar!!.findViewById<Toolbar>(R.id.toolbar) as Toolbar
        mDatabinding.includedToolbar!!.findViewById<TextView>(R.id.title).setText(R.string.data)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar // or getSupportActionBar();
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The binding must exist before the handler, the drawable and the toolbar can use it.
     * makeApiCall comes last, so the fetch callback finds all views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       mDatabinding= DataBindingUtil.setContentView(this, R.layout.activity_data)
        mDatabinding.handler = DataHandler(this, mDatabinding)
        setCompoundDrawable()
        setToolbar()
        makeApiCall()
    }

    /**
     * Returns true without adding any items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 324 && grantResults.isNotEmpty()) {
            // The result is not acted upon.
        }
    }

    /**
     * Request code 321 carries a content URI in data; 213 carries a Bitmap under the "data" extra.
     * Both branches switch the button text to R.string.replace before the upload result is known.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            val uri  = data?.data
            mDatabinding.tapToUpload.text = getString(R.string.replace)
            Glide.with(this)
                    .load(data?.data)
                    .into(mDatabinding.productImage)

            // The URI is turned into a file path by Utils.getPath. When data holds no URI,
            // uploadImageToServer receives null.
            uploadImageToServer(uri?.let {
                Utils.getPath(this,it)
            })
        }
        if (requestCode == 213 && resultCode == Activity.RESULT_OK) {
            // The bitmap is saved through Utils.getImageUri so that it has a URI, and from that a
            // path, which the upload can read as a file.
            val bitmap: Bitmap = data!!.extras!!.get("data") as Bitmap
            mDatabinding.productImage.setImageBitmap(bitmap)
            mDatabinding.tapToUpload.text = getString(R.string.replace)
            val tempUri = Utils.getImageUri(applicationContext, bitmap)
            Glide.with(this)
                    .load(tempUri)
                    .into(mDatabinding.productImage)
            val tempFile = File(tempUri?.let {
                Utils.getRealPathFromURI(this,
                        it
                )
            })
            uploadImageToServer(tempUri?.let { uri->
                Utils.getPath(this, uri)
            })



        }
    }





    /**
     * productData is shared by every instance and by any class that reads Data.productData. It is
     * replaced on each successful fetch and then changed in place by the spinner listeners and the
     * upload callback. dataKey is the section key sent with fetchData, and getToken returns the
     * same value.
     */
    companion object {
        var productData : ProductData?= null
        var FILE_CODE :String ?= null
        val dataKey: String = "data"
        fun getToken(): String = dataKey
    }
    /**
     * Shows the progress dialog before sending the request, and both callbacks dismiss it. The
     * response and its body must be non-null, because they are dereferenced with !!.
     */
    private fun makeApiCall() {
        // When the stored product id is empty, productId stays null and the fetch is sent without one.
        if (Utils.getProductId(this) != "") {
            productId = Utils.getProductId(this)
        }
        val responseCallback = object : Callback<DataResponse>{
            override fun onResponse(call: Call<DataResponse>?, response: Response<DataResponse>?) {
                ProgressDialogHelper.dismiss()
                val data = response!!.body()!!
                // An error value of 1 shows the server's message in a dialog. Any other value,
                // including null, is treated as success.
                if (data.getError() != 1) {
                    // The companion field is assigned before setSpinnerData runs, because the
                    // spinner methods read productData from the companion rather than from their
                    // parameter. The parameter only supplies the option lists.
                    productData = data.getImageInfo()!!.getProductData()
                    mDatabinding.data = productData
                    mDatabinding.tapToUpload.tag = productData?.getImage()
                    setSpinnerData(data.getImageInfo()!!.getProductData())
                }else{
                    ProgressDialogHelper.getInstance().showDialog(this@Data, resources.getString(R.string.Error), data.getMessage())
                }
            }

            override fun onFailure(call: Call<DataResponse>?, t: Throwable?) {
                ProgressDialogHelper.dismiss()
            }

        }
        ProgressDialogHelper.getInstance().show(this)
        AddProductApi.fetchData(this,
                dataKey,
                productId,
                ApiCallback(responseCallback, this))
    }


    /**
     * Calls each spinner builder once per successful fetch. setStatusSpinner must see a non-null
     * productData.
     */
    private fun setSpinnerData(productData: ProductData?) {
        setStatusSpinner()
        setWeightClass(productData?.getWeightClasses())
        setStockStatus(productData?.getStockStatuses())
        setOutOfStock(productData?.getStockStatuses())
        setTaxClassData(productData?.getTaxClasses())
        setLengthClass(productData?.getLengthClasses())
        setShippingRequired()
    }

    /**
     * Fills spinnerIncrease with the stock status names, where position i maps to
     * stockStatuses[i]. Pre-selection needs productData to be non-null, and it runs only when the
     * product has a non-empty stock status id.
     */
    private fun setOutOfStock(stockStatuses: List<StockStatus>?) {
            val arrayList = java.util.ArrayList<String>()
            val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)

            stockStatuses?.forEach {
                arrayList.add(it.getName()!!)
            }

            mDatabinding.spinnerIncrease.adapter = adapter
        mDatabinding.spinnerIncrease.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    productData?.setStockStatusId(stockStatuses?.get(pos)?.getId())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            for (i in 0 until arrayList.size) {
                if (!TextUtils.isEmpty(productData!!.getStockStatusId())) {
                    if (productData!!.getStockStatusId()!! == stockStatuses!![i].getId()) {
                        mDatabinding.spinnerIncrease.setSelection(i)
                    }
                }
            }

    }

    /**
     * Builds a Yes/No spinner whose choice is written to productData as stock status 1 or 0.
     */
    private fun setStockStatus(stockStatuses: List<StockStatus>?) {
            val arrayList = java.util.ArrayList<String>()
            arrayList.add(getString(R.string.yes))
            arrayList.add(getString(R.string.no))
            val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)
            mDatabinding.spinWhichValue.adapter = adapter
            mDatabinding.spinWhichValue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    productData?.setStockStatus(if(pos==0) 1 else 0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // Pre-selects from the product's subtract value through (1 - i). At i = 0 the value
            // "1" selects Yes, and at i = 1 the value "0" selects No. Any other value leaves the
            // default row.
            for (i in 0 until arrayList.size) {
                if (!TextUtils.isEmpty(productData?.getSubtract())) {
                    if (productData?.getSubtract() == (1 - i).toString()) {
                        mDatabinding.spinWhichValue.setSelection(i)
                    }
                }
            }



    }



    /**
     * Puts a "None" row at position 0, so every weight class sits one position later than its
     * index in the list.
     */
    private fun setWeightClass(weightClasses: List<WeightClass>?) {
        val arrayList = ArrayList<String>()
        arrayList.add("None")
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, arrayList)
        weightClasses?.forEach {
            arrayList.add(it.getName()!!)
        }

        mDatabinding.spinnerWeight.adapter = adapter
        mDatabinding.spinnerWeight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Example: with classes [A id "1", B id "2"], the rows are None, A and B. Picking
                // B (pos 2) stores weightClasses[1], which is id "2", and picking None stores an
                // empty string.
                productData?.setWeightClassId(if (pos == 0) "" else weightClasses?.get(pos - 1)?.getId())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        // Starts at 1 to skip the "None" row and compares against weightClasses[i - 1]. A product
        // id of "2" in the example above selects row 2, and an empty id leaves "None" selected.
        for (i in 1 until arrayList.size) {
            Log.d("IndexData",i.toString() +"---Size-->"+ weightClasses?.size)
            if (productData?.getWeightClassId() != null && !TextUtils.isEmpty(productData?.getWeightClassId().toString())) {
                if (productData?.getWeightClassId()?.equals(weightClasses?.get(i - 1)?.getId())!!) {
                    mDatabinding.spinnerWeight.setSelection(i)
                }
            }
        }

    }


}

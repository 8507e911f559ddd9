/*
 * Holds one language's general product fields (name, description, meta tags, tag) in a
 * ProductDetails model bound to the layout. The caller must set languageId through setId or setID
 * before onCreateView, because that lateinit property is read there. It may call
 * setProductDescription before onViewCreated to prefill the fields. The binding has a private
 * setter, so other code can read the bound model but cannot replace the binding.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.ProductDescription
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.ProductDetails
import lorvilia.opencart.mobikul.marketplace.databinding.ProductGeneralBinding

class GeneralFragment : Fragment() {

    var position: Int = 0
    lateinit var languageId:String
    private lateinit var requestModel: ProductDetails
    private var productDescription: ProductDescription? = null
    lateinit var binding:ProductGeneralBinding
        private set

    fun setProductDescription(productDescription: ProductDescription) {
        this.productDescription=productDescription
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductGeneralBinding.inflate(LayoutInflater.from(context),container,false)
        // Each time the view is created, a fresh model is made. After the view is recreated, only
        // the values taken from productDescription come back.
        requestModel = ProductDetails()
        binding.product=requestModel
        requestModel.languageId=languageId

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (productDescription!=null) {
            productDescription?.let {
                // Every field copied here must be non-null, because !! throws a
                // NullPointerException otherwise.
                requestModel.description=it.description!!
                requestModel.productName=it.productName!!
                requestModel.metaTagTitle=it.metaTagTitle!!
                requestModel.metaTagKeyDescription=it.metaTagKeyDescription!!
                requestModel.metaTagKeywords=it.metaTagKeywords!!
                requestModel.productTag=it.productTag!!
                requestModel.metaTagKeyDescription=it.metaTagKeyDescription!!
                // Reassigns the model so the binding runs again and shows the copied values.
                binding.product=requestModel
            }
        }
    }

    /**
     * Same effect as setID, but also logs the value.
     */
    fun setId(id:String){
        languageId = id
        Log.d("LanguageId","------->"+ languageId)
    }

    fun setID(value: String) {
        languageId = value
    }
}

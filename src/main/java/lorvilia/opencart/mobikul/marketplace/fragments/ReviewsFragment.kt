/*
 * Shows a seller's reviews in a vertical list. The hosting screen must call setSellerProfile
 * before the view is created, because onCreateView reads the stored profile only once. A profile
 * set later is not shown until the view is built again.
 */
package lorvilia.opencart.mobikul.marketplace.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lorvilia.opencart.mobikul.marketplace.adapter.SellerReviewAdapter
import lorvilia.opencart.mobikul.marketplace.databinding.FragmentReviewBinding
import lorvilia.opencart.mobikul.models.about.AboutModel

/** The seller profile's Reviews tab: the seller's reviews, or a "no reviews" note; its button opens the review form. */
class ReviewsFragment : Fragment() {
    private var seller: AboutModel? = null

    fun setSellerProfile(seller: AboutModel?) {
        this.seller = seller
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReviewBinding.inflate(inflater, container, false)
        // A missing profile or review list becomes an empty list. The adapter therefore always
        // gets a list, and the no-review note shows.
        val reviews = seller?.reviews ?: ArrayList()
        binding.noReview.visibility = if (reviews.isEmpty()) View.VISIBLE else View.GONE
        binding.reviewRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.reviewRecyclerview.adapter = SellerReviewAdapter(context!!, reviews)
        return binding.root
    }
}

/*
 * Base for marketplace screens that load a list ten rows at a time. openList wires up the toolbar
 * and a scroll listener, then asks for page 1. loadPage calls the subclass's fetch and, on a good
 * reply, records the page number and the server's total and hands the rows to show. The scroll
 * listener asks for page + 1 once the last row is on screen and fewer rows are shown than the
 * total; the loading flag stops repeated scroll events from starting a second request.
 */
package lorvilia.opencart.mobikul.marketplace.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.dondolo.android.R

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.networkManager.ApiCallback
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

/** A marketplace list shown a page at a time: the next page loads when the last row shows. */
abstract class PagedListActivity<M> : BaseActivity() {
    /**
     * The last page that loaded. It stays put when a load fails, so the next scroll retries that
     * same page.
     */
    private var page = 0
    private val limit = 10
    private var total = 0
    private var loading = false

    /** Sets up the toolbar with its title over the list, and loads the first page. */
    protected fun openList(toolbarView: View, titleId: Int, list: RecyclerView) {
        setSupportActionBar(toolbarView.findViewById(R.id.toolbar) as Toolbar)
        (toolbarView.findViewById(R.id.title) as TextView).setText(titleId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        list.layoutManager = LinearLayoutManager(this)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = recyclerView.adapter?.itemCount ?: 0
                // Example: with a total of 25, page 1 gives 10 rows, and showing row 9 loads page
                // 2. After page 3 the count is 25, no longer below the total, so paging stops.
                if (!loading && count < total && (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == count - 1)
                    loadPage(page + 1)
            }
        })
        loadPage(1)
    }

    protected abstract fun fetch(page: String, limit: String, callback: Callback<M>)

    /**
     * A reply whose error is 1 is dropped without touching page, total or the list.
     */
    protected abstract fun error(reply: M): Int?

    protected abstract fun total(reply: M): Int?

    /** Shows a page's rows: the first page gives the list its adapter, the later ones are appended. */
    protected abstract fun show(reply: M, first: Boolean)

    private fun loadPage(next: Int) {
        loading = true
        ProgressDialogHelper.getInstance().show(this)
        fetch(next.toString(), limit.toString(), ApiCallback(object : Callback<M> {
            override fun onResponse(call: Call<M>?, response: Response<M>?) {
                ProgressDialogHelper.hide()
                loading = false
                val body = response?.body()
                if (body == null || error(body) == 1) return
                page = next
                // A null total becomes 0, which stops any further page loads.
                total = total(body) ?: 0
                show(body, next == 1)
            }

            override fun onFailure(call: Call<M>?, t: Throwable?) {
                ProgressDialogHelper.hide()
                loading = false
            }
        }, this))
    }
}

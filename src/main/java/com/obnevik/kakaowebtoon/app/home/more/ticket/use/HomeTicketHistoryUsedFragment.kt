/*
 * Shows which of a title's tickets were used, as one list from the use-history view model.
 * onCreate reads the title id. onViewCreated builds the adapter, binds the view model into the
 * layout, observes the state and sends the first load. render fills the list and shows or hides
 * the empty text.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.use

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryUsedFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketUseHistoryIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketUseHistoryViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketUseHistoryViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The use page of a title's ticket history: which episode each ticket opened, and when.
 */
class HomeTicketHistoryUsedFragment :
    BaseViewModelFragment<HomeTicketUseHistoryViewData, HomeTicketUseHistoryViewModel, HomeTicketHistoryUsedFragmentBinding>() {

    companion object {
        const val TAG = "HomeTicketHistoryUsedFragment"

        fun newInstance(webtoonId: String): HomeTicketHistoryUsedFragment {
            return HomeTicketHistoryUsedFragment().apply {
                arguments = Bundle().apply { putString("key.webtoon.id", webtoonId) }
            }
        }
    }

    var contentId: String = "invalid id"
        private set

    private var usedAdapter: HomeTicketHistoryUsedAdapter? = null

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_ticket_history_used_fragment

    override fun initViewModel(): HomeTicketUseHistoryViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id throws WebtoonException before any load can start.
        contentId = arguments?.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HomeTicketHistoryUsedAdapter()
        usedAdapter = adapter
        binding?.run {
            setVm(this@HomeTicketHistoryUsedFragment.vm)
            ticketHistoryUsedRecyclerView.layoutManager = LinearLayoutManager(view.context)
            ticketHistoryUsedRecyclerView.adapter = adapter
        }
        // A state of another type casts to null, and render ignores it.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? HomeTicketUseHistoryViewState) }
        vm.sendIntent(HomeTicketUseHistoryIntent.LoadData(true, contentId, false))
    }

    override fun onDestroyView() {
        // Dropped with the view, so a later state is not submitted to an adapter that has no view.
        usedAdapter = null
        super.onDestroyView()
    }

    fun render(state: HomeTicketUseHistoryViewState?) {
        state ?: return
        // When binding is null, render does nothing.
        val binding = binding ?: return
        when (state.uiState) {
            HomeTicketUseHistoryViewState.UiState.UI_DATA_CHANGED -> {
                // A null or empty list shows the empty text, and the list is submitted either way.
                binding.emptyTextView.visibility = if (state.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                usedAdapter?.submitList(state.data)
            }
            else -> {}
        }
    }
}

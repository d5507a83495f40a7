/*
 * Shows a dialog that lets the member choose a ticket count and send it as a vote for one title.
 * The GarreVio passed to show travels in the arguments and is read back in onCreateView. It feeds
 * both the labels and the bounds of count. Plus and minus go through setCount, which keeps count
 * in range. The commit button runs vote, which checks the tickets held, sends the call on the IO
 * dispatcher and, on success, sets the VOTED fragment result and closes the dialog.
 */
package com.naver.linewebtoon.monthticket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.garrevio.api.GarreVioService
import app.network2.ServiceFactory
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.DialogDalvoLixVoteBinding
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gives monthly tickets to a title: the head shows the title and its rank, the body the member's
 * tickets and how many to give (1 up to all of them). With no ticket the vote is not sent.
 */
class MonthTicketVoteDialog : DialogFragment() {

    private lateinit var binding: DialogDalvoLixVoteBinding
    private lateinit var garreVio: GarreVio
    private var count = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Non-null only when the dialog was opened through show, which puts the parcel under this
        // key; otherwise this throws.
        garreVio = requireArguments().getParcelable("garreVio")!!
        binding = DialogDalvoLixVoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.voteHead.voteTitleName.text = garreVio.titleName
        binding.voteHead.voteTitleRank.text = getString(R.string.dalvolix_vote_rank, garreVio.rank)
        binding.voteHead.voteClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.voteBody.votePassCount.text = getString(R.string.dalvolix_vote_pass_count, garreVio.passCount.toInt())
        binding.voteBody.voteCountMinus.setOnClickListener { setCount(count - 1) }
        binding.voteBody.voteCountPlus.setOnClickListener { setCount(count + 1) }
        binding.voteBody.voteCommit.setOnClickListener { vote() }
        setCount(count)
    }

    private fun setCount(value: Int) {
        // The upper bound is at least 1 so the range is never empty, since coerceIn throws when
        // the maximum is below the minimum. With 5 tickets, minus at 1 stays 1 and plus at 5 stays
        // 5; with 0 tickets, count stays 1.
        count = value.coerceIn(1, garreVio.passCount.toInt().coerceAtLeast(1))
        binding.voteBody.voteCount.text = count.toString()
    }

    private fun vote() {
        // With 0 tickets count is still 1, so this is the case that stops the call.
        if (garreVio.passCount < count) {
            Toast.makeText(requireContext(), R.string.dalvolix_vote_no_pass, Toast.LENGTH_SHORT).show()
            return
        }
        // Taken before launching so the toasts below can still show once the dialog is dismissed
        // or detached, when requireContext would throw.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ServiceFactory.getService(GarreVioService::class.java)
                        .voteGarreVio(garreVio.titleNo, count)
                        .toData()
                }
                Toast.makeText(context, context.getString(R.string.dalvolix_vote_success, result.voteGarreVio.toInt()), Toast.LENGTH_SHORT).show()
                // The host hears this through a result listener on the manager given to show; the
                // bundle is empty.
                parentFragmentManager.setFragmentResult(VOTED, Bundle())
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
                // The dialog stays open, so the member can try again.
                Toast.makeText(context, R.string.dalvolix_vote_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /** The fragment result set when a vote was taken: the host shows the tickets left. */
        const val VOTED = "MonthTicketVoteDialog.voted"

        fun show(fragmentManager: FragmentManager, garreVio: GarreVio) {
            MonthTicketVoteDialog().apply {
                arguments = Bundle().apply { putParcelable("garreVio", garreVio) }
            }.show(fragmentManager, "MonthTicketVoteDialog")
        }
    }
}

/*
 * Shows the reader's coin balance and a product list in a dialog. The list is filled from
 * RechargeDialogViewModel's productInfo LiveData. onViewCreated wires the close button and a
 * minimal adapter, then observes the view model and asks it for products by viewer type. Each
 * update replaces products and redraws the list. Tapping any row opens RechargeActivity and closes
 * the dialog.
 */
package com.naver.linewebtoon.cn.episode.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.cn.episode.viewmodel.RechargeDialogViewModel
import com.naver.linewebtoon.databinding.RechargeDialogBinding
import com.naver.linewebtoon.pay.model.ProductInfo
import com.naver.linewebtoon.setting.recharge.RechargeActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The recharge dialog: the reader's coins and the coin products of RechargeDialogViewModel;
 * choosing one opens the recharge page, which pays through the billing service.
 */
@AndroidEntryPoint
class RechargeDialogFragment : Hilt_RechargeDialogFragment() {

    private lateinit var binding: RechargeDialogBinding
    /**
     * The rows the adapter shows. The list is empty until the first productInfo update and is
     * replaced whole on each one.
     */
    private var products: List<ProductInfo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and is set only here. onViewCreated and the observer rely on this
        // having run first.
        binding = RechargeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icBack.setOnClickListener { dismissAllowingStateLoss() }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = products.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val product = products[position]
                (holder.itemView as TextView).text = product.name
                // Any row opens the same recharge page and then closes the dialog. The tapped
                // product is not passed along.
                holder.itemView.setOnClickListener {
                    RechargeActivity.start(requireContext())
                    dismissAllowingStateLoss()
                }
            }
        }
        // The view model is scoped to this fragment and created through the factory that
        // Hilt_RechargeDialogFragment supplies.
        val viewModel = ViewModelProvider(this).get(RechargeDialogViewModel::class.java)
        viewModel.productInfo.observe(viewLifecycleOwner) { result ->
            binding.tvNumb.text = (result.account?.account ?: 0).toString()
            products = result.productList
            // The whole list is redrawn because products is replaced, not edited.
            binding.recyclerview.adapter?.notifyDataSetChanged()
        }
        // Null arguments give viewer type 1. A Bundle without the key gives 0 instead, because
        // getInt defaults to 0, so newInstance is the way to set the type.
        viewModel.payShow(arguments?.getInt(VIEWER_TYPE) ?: 1)
    }

    companion object {
        private const val VIEWER_TYPE = "viewerType"

        @JvmStatic
        fun newInstance(viewerType: Int) = RechargeDialogFragment().apply {
            arguments = Bundle().apply { putInt(VIEWER_TYPE, viewerType) }
        }
    }
}

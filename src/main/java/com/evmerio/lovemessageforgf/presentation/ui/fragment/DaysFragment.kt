package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.ValentineCategory
import com.evmerio.lovemessageforgf.databinding.FragmentDaysBinding
import com.evmerio.lovemessageforgf.presentation.adapter.CategoryAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One page of ValentineHomeFragment: the days (ValentineCategory cards) of one week. Week 0 holds
 * the days up to the 14th of February, week 1 the days after it. A tap opens that day's messages.
 */
@AndroidEntryPoint(Fragment::class)
class DaysFragment : Hilt_DaysFragment() {

    private val viewModel: HomeFragmentViewModel by viewModels()
    private var binding: FragmentDaysBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDaysBinding.inflate(inflater, container, false)
        val week = arguments?.getInt(WEEK, 0) ?: 0

        val categoryAdapter = CategoryAdapter(::categoryItemClicked)
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = categoryAdapter
        }
        viewModel.valentineCategories.observe(viewLifecycleOwner) { categories ->
            categoryAdapter.setList(daysOfWeek(categories, week))
        }
        return binding?.root
    }

    private fun categoryItemClicked(selectedCategory: Any) {
        if (selectedCategory is ValentineCategory) {
            try {
                findNavController().navigate(
                    R.id.action_valentineHomeFragment_to_valentineMessageFragment,
                    bundleOf("category" to selectedCategory)
                )
            } catch (_: Exception) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    companion object {
        private const val WEEK = "week"

        /** Valentine's Day itself, the last day of the first week. */
        private const val VALENTINE_DATE = 14

        fun newInstance(week: Int) = DaysFragment().apply {
            arguments = bundleOf(WEEK to week)
        }

        /** The days of [week] (0: up to the 14th, 1: after it), in date order. */
        private fun daysOfWeek(categories: List<ValentineCategory>, week: Int): List<ValentineCategory> =
            categories.filter { (it.date > VALENTINE_DATE) == (week == 1) }.sortedBy { it.date }
    }
}

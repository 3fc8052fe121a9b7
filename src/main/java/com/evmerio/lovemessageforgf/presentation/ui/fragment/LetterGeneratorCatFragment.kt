/*
 * Shows the CategoryLLGenerator list from the fragment-scoped HomeFragmentViewModel in a
 * two-column grid. It sets the action bar title each time the view is created. A tapped card is
 * passed as the "category" argument of the navigation action to the question screen. The fragment
 * opts into the options menu only in order to empty it.
 */
package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.data.model.CategoryLLGenerator
import com.evmerio.lovemessageforgf.databinding.FragmentLetterGeneratorCatBinding
import com.evmerio.lovemessageforgf.presentation.adapter.CategoryAdapter
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The letter generator's category list: a grid of the CategoryLLGenerator cards. A tap opens the
 * questions of that category.
 */
@AndroidEntryPoint(Fragment::class)
class LetterGeneratorCatFragment : Hilt_LetterGeneratorCatFragment() {

    private val viewModel: HomeFragmentViewModel by viewModels()
    private var binding: FragmentLetterGeneratorCatBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title goes on the activity's action bar, so the host must be an AppCompatActivity;
        // when there is no action bar, nothing is set.
        binding = FragmentLetterGeneratorCatBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.tools_letter_generator_title)

        val categoryAdapter = CategoryAdapter(::categoryItemClicked)
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = categoryAdapter
        }
        // The observer is tied to the view lifecycle, so it stops before onDestroyView clears the
        // binding.
        viewModel.categoriesLLGenerator.observe(viewLifecycleOwner) {
            categoryAdapter.setList(it)
        }
        return binding?.root
    }

    private fun categoryItemClicked(selectedCategory: Any) {
        // CategoryAdapter reports its items as Any; any item that is not a CategoryLLGenerator is
        // ignored.
        if (selectedCategory is CategoryLLGenerator) {
            try {
                // Navigation errors, such as a second tap after the screen has already changed,
                // are swallowed.
                findNavController().navigate(
                    R.id.action_letterGeneratorCatFragment_to_letterGeneratorQuestion,
                    bundleOf("category" to selectedCategory)
                )
            } catch (_: Exception) {
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing removes every item the activity added, so this screen shows no toolbar actions.
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView release its view holders before the binding
        // is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }
}

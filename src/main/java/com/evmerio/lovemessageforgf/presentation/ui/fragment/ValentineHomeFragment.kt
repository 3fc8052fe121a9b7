package com.evmerio.lovemessageforgf.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.databinding.FragmentValentineHomeBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The Valentine screen: one tab per week (Valentine Week, Anti-Valentine Week), each page a
 * DaysFragment with the days of that week.
 */
class ValentineHomeFragment : Fragment() {

    private var binding: FragmentValentineHomeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentValentineHomeBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.tools_valentine_title)

        val tabTitles = listOf(
            getString(R.string.tools_valentine_week),
            getString(R.string.tools_anti_valentine_week)
        )
        binding?.let {
            it.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = tabTitles.size

                override fun createFragment(position: Int): Fragment =
                    DaysFragment.newInstance(position)
            }
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
        return binding?.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.viewPager?.adapter = null
        binding = null
    }
}

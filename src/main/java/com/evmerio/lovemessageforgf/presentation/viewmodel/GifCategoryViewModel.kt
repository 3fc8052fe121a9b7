package com.evmerio.lovemessageforgf.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evmerio.lovemessageforgf.data.model.gif.NewGifsCategory
import com.evmerio.lovemessageforgf.domain.repository.GifRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The GIF categories, read once at construction and shared by every observer.
 */
@HiltViewModel
class GifCategoryViewModel @Inject constructor(
    gifRepository: GifRepository
) : ViewModel() {

    val categories: LiveData<List<NewGifsCategory>> = gifRepository.getNewGifsCategory()
}

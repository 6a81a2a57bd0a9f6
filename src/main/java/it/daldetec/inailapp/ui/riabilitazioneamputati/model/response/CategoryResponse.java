/*
 * Wraps a category and its typologies, and hands the typologies back ordered by their order value
 * rather than in the order they were set.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.response;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryTipologyModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@Keep
public class CategoryResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	public CategoryResponse()
	{
	}

	private CategoryModel category;

	private ArrayList<CategoryTipologyModel> categoryTypologyList;

	public CategoryModel getCategory()
	{
		return category;
	}

	public List<CategoryTipologyModel> getCategoryTypologyList()
	{
		// Builds a new list on each call, sorted ascending by getOrder, so orders 3, 1, 2 come
		// back as 1, 2, 3; ties keep their relative order, the stored list is not reordered, and a
		// list never set makes the stream call throw NullPointerException.
		return categoryTypologyList
				.stream()
				.sorted(Comparator.comparing(CategoryTipologyModel::getOrder))
				.collect(Collectors.toList());
	}

	public void setCategory(CategoryModel category)
	{
		this.category = category;
	}

	public void setCategoryTypologyList(ArrayList<CategoryTipologyModel> categoryTypologyList)
	{
		this.categoryTypologyList = categoryTypologyList;
	}
}

/*
 * Holds one category's drawable name, title and id. CategoryAdapter shows the name and title, and
 * CategoryClickListener forwards the id and title.
 */
package app.ui.adapter;

public class CategoryItem {
    public CategoryItem(String imageFile, String title, int categoryId){
        imageName=imageFile;
        this.title=title;
        this.categoryId =categoryId;
    }
    public String imageName;
    public String title;
    public int categoryId;
}

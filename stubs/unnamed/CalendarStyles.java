package unnamed;

/** Stand-in for Material's CalendarStyle (package-private in Material 1.2.1): the styles of year items. */
public class CalendarStyles {
    public final ItemStyle year;
    public final ItemStyle selectedYear;
    public final ItemStyle todayYear;

    public CalendarStyles(ItemStyle year, ItemStyle selectedYear, ItemStyle todayYear) {
        this.year = year;
        this.selectedYear = selectedYear;
        this.todayYear = todayYear;
    }
}

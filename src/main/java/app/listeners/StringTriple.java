/*
 * Mutable holder of three public strings, code, title and detail, set by the constructor.
 */
package app.listeners;

public class StringTriple {
    public String code;
    public String title;
    public String detail;

    public StringTriple(String code, String title, String detail, String trattamento) {
        this.code = code;
        this.title = title;
        this.detail = detail;
    }
}

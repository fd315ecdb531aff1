package flc.ast.bean;

/**
 * One mosaic texture of the picture editor's mosaic tool: its drawable and whether it is the one
 * in use.
 */
public class MyMosaicBean {
    private int rid;
    private boolean select;

    public MyMosaicBean(int rid, boolean select) {
        this.rid = rid;
        this.select = select;
    }

    public int getRid() {
        return rid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package welvirex.core;

/**
 * One dish type of the content server's list: its name, status, and the file (IMAGE_NAME) that
 * holds its dishes.
 */
public class DishType {
    private String name;
    private String status;
    private String imageName;
    private String flag;

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    /** The file that holds this type's dishes. */
    public String getLocation() {
        return imageName;
    }
}

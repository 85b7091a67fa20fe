package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an AdMob protobuf message (not served): a container of resources, with only the members the residue calls. */
public final class AdContainer extends Message {
    public List<Resource> resources = new ArrayList<>();

    public static Message.Builder newBuilder() {
        return new Message.Builder(new AdContainer());
    }

    public static void addResource(AdContainer container, Resource resource) {
        container.resources.add(resource);
    }

    @Override
    protected Message copy() {
        AdContainer copy = (AdContainer) super.copy();
        copy.resources = new ArrayList<>(resources);
        return copy;
    }

    /** One resource of the container: its bytes, MIME type and kind. */
    public static final class Resource extends Message {
        /** The kinds of resource the residue names. */
        public enum Type {
            TYPE_CREATIVE
        }

        public ByteString content = ByteString.EMPTY;
        public String mimeType = "";
        public Type type;

        public static Message.Builder newBuilder() {
            return new Message.Builder(new Resource());
        }

        public static void setContent(Resource resource, ByteString content) {
            resource.content = content;
        }

        public static void setMimeType(Resource resource, String mimeType) {
            resource.mimeType = mimeType;
        }

        public static void setType(Resource resource, Type type) {
            resource.type = type;
        }
    }
}

package host;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;

/**
 * The phone's shared storage as its documents provider serves it (the folders a user picks in the
 * system's folder picker, ACTION_OPEN_DOCUMENT_TREE): documents "primary:PATH" are the files under
 * a temporary folder of this process.
 */
public class SharedStorage extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT = "primary:";
    private static File storage;

    /** Mounts an empty storage and registers its provider. */
    public static void install() {
        try {
            storage = Files.createTempDirectory("phone-storage").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(SharedStorage.class).create(info);
        Downloads.install();
    }

    /** The tree a user gets back from the folder picker for this folder (made when missing). */
    public static Uri folder(String name) {
        file(ROOT + name).mkdirs();
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT + name);
    }

    /**
     * A file put in the Download folder of the storage, as the document a user picks in the
     * system's file picker (served by the downloads provider, {@link Downloads}).
     */
    public static Uri download(String name, byte[] content) {
        File f = file(ROOT + "Download/" + name);
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Uri.Builder().scheme("content").authority(Downloads.AUTHORITY).appendPath("document").appendPath(name).build();
    }

    /** The phone's downloads as a picker hands them out: name, size, type and content of each. */
    public static class Downloads extends android.content.ContentProvider {
        public static final String AUTHORITY = "com.android.providers.downloads.documents";

        static void install() {
            ProviderInfo info = new ProviderInfo();
            info.authority = AUTHORITY;
            info.exported = true;
            info.grantUriPermissions = true;
            Robolectric.buildContentProvider(Downloads.class).create(info);
        }

        private static File of(Uri uri) {
            return file(ROOT + "Download/" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(android.provider.OpenableColumns.DISPLAY_NAME, of(uri).getName());
            row.add(android.provider.OpenableColumns.SIZE, of(uri).length());
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "application/pdf";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(of(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The files of a folder, by name. */
    public static File[] files(String folder) {
        File[] files = file(ROOT + folder).listFiles();
        return files == null ? new File[0] : files;
    }

    private static File file(String documentId) {
        return new File(storage, documentId.substring(ROOT.length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return new MatrixCursor(projection != null ? projection : new String[] {DocumentsContract.Root.COLUMN_ROOT_ID});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(columns(projection));
        add(cursor, documentId);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(columns(projection));
        String[] names = file(parentDocumentId).list();
        for (String name : names == null ? new String[0] : names) {
            add(cursor, parentDocumentId + "/" + name);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File created = new File(file(parentDocumentId), displayName);
        try {
            if (Document.MIME_TYPE_DIR.equals(mimeType) ? !created.mkdirs() : !created.createNewFile()) {
                throw new FileNotFoundException("Already there: " + created);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return parentDocumentId + "/" + displayName;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        return documentId.startsWith(parentDocumentId + "/");
    }

    private static String[] columns(String[] projection) {
        return projection != null ? projection : new String[] {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};
    }

    private static void add(MatrixCursor cursor, String documentId) throws FileNotFoundException {
        File f = file(documentId);
        if (!f.exists()) {
            throw new FileNotFoundException(documentId);
        }
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_DISPLAY_NAME, f.getName());
        row.add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/pdf");
        row.add(Document.COLUMN_FLAGS, f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        row.add(Document.COLUMN_SIZE, f.length());
    }
}

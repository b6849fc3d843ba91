/*
 * Java binding for a RenderScript kernel that fills an output allocation of four-byte unsigned
 * elements. The source allocation is passed in through the gYUV script global with set_gYUV, and
 * forEach_convert launches kernel slot 1 with no input allocation. The remaining methods expose
 * ids for that global and that kernel.
 */
package linc.com.heifconverter;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

/**
 * @hide
 */
@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public class ScriptC_yuv2rgb extends ScriptC {
    private static final String __rs_resource_name = "yuv2rgb";
    // Constructor
    public  ScriptC_yuv2rgb(RenderScript rs) {
        // The script is loaded from the named resource with 32- and 64-bit bitcode, and the
        // elements used by later type checks are cached.
        super(rs,
              __rs_resource_name,
              yuv2rgbBitCode.getBitCode32(),
              yuv2rgbBitCode.getBitCode64());
        __ALLOCATION = Element.ALLOCATION(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private final static int mExportVarIdx_gYUV = 0;
    private Allocation mExportVar_gYUV;
    // Synchronized so the script variable and the cached reference change together; get_gYUV only
    // returns this cached reference.
    public synchronized void set_gYUV(Allocation v) {
        setVar(mExportVarIdx_gYUV, v);
        mExportVar_gYUV = v;
    }

    public Allocation get_gYUV() {
        return mExportVar_gYUV;
    }

    public Script.FieldID getFieldID_gYUV() {
        return createFieldID(mExportVarIdx_gYUV, null);
    }

    private final static int mExportForEachIdx_convert = 1;
    public Script.KernelID getKernelID_convert() {
        return createKernelID(mExportForEachIdx_convert, 58, null, null);
    }

    public void forEach_convert(Allocation aout) {
        forEach_convert(aout, null);
    }

    public void forEach_convert(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Null input and null packer, since the kernel reads only the global and takes no extra
        // arguments.
        forEach(mExportForEachIdx_convert, (Allocation) null, aout, (FieldPacker) null, sc);
    }

}

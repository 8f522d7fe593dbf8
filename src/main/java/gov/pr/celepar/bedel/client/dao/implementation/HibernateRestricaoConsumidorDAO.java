/*
 * Decides whether a consumer application may use a service by counting active rows of
 * bedel.tb_restricaoconsumidor joined to bedel.tb_consumidor, matching the consumer by application
 * name. The query runs as plain JDBC on the connection of the HibernateUtil session. The statement
 * and session are closed in finally, so the next call starts a new session.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Implementação Hibernate das Informações de restrição por consumidor das aplicações consumidoras.
 */
public class HibernateRestricaoConsumidorDAO implements RestricaoConsumidorDAO {

    private static Logger log = Logger.getLogger(RestricaoConsumidorDAO.class);

    /**
     * Verifica se uma regra ativa liga o consumidor (nomeAplicativo) ao sistema e ao serviço.
     */
    public Boolean verificaRestricao(String consumidor, Long codSistema, String nomeServico) throws ApplicationException, Exception {
        PreparedStatement ps = null;
        try {
            Session session = HibernateUtil.currentSession();
            String sql = "SELECT count(*) FROM bedel.tb_restricaoconsumidor R" +
            " JOIN bedel.tb_consumidor C ON C.codconsumidor = R.codconsumidor" +
            " WHERE C.nomeaplicativo = ?" +
            " AND R.codsistema = ?" +
            " AND R.nomeservico = ?" +
            " AND R.ativa = true ";

            ps = session.connection().prepareStatement(sql);
            ps.setString(1, consumidor);
            // setLong unboxes codSistema, so a null code throws NullPointerException here, and the
            // generic catch wraps it.
            ps.setLong(2, codSistema);
            ps.setString(3, nomeServico);
            ResultSet rs = ps.executeQuery();
            // count(*) without GROUP BY always yields exactly one row, so the result of next() is
            // not checked.
            rs.next();
            long regras = rs.getLong(1);

            // Any number of matching active rules grants access. For example, one active row gives
            // 1 > 0, which is true, and only inactive rows give 0, which is false.
            return regras > 0;

        } catch (HibernateException e) {
            throw new ApplicationException("mensagem.erro.restricaoconsumidor.obter", e);
        } catch (Exception e) {
            // Hibernate failures are wrapped without a level, and every other failure, SQL or null
            // argument, is wrapped with level 1, under the same message key.
            throw new ApplicationException("mensagem.erro.restricaoconsumidor.obter", e, 1);
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                HibernateUtil.closeSession();
            } catch (Exception e) {
                // Close errors are only logged, so they never replace the method's result or its
                // exception.
                log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
            }
        }
    }

}

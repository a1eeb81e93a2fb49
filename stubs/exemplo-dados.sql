-- Sample rows for the example host: a company with one branch and DMED settings, two clients
-- with entries in 2025, one of them with two beneficiaries.
INSERT INTO empresa (id, razao_social, empresa_matriz_id) VALUES (1, 'Clínica Exemplo Ltda', NULL);
INSERT INTO empresa (id, razao_social, empresa_matriz_id) VALUES (2, 'Clínica Exemplo Filial', 1);
INSERT INTO config_dmed (empresa_mlf_id, registro_oppas, registro_pss, tipo_declarante, registro_ans,
    registro_cnes, indicador_situacao_especial, data_evento)
    VALUES (1, FALSE, TRUE, 2, NULL, '1234567', FALSE, NULL);
INSERT INTO forcli (id, cpf, nome) VALUES (1, '52998224725', 'Maria Conceição');
INSERT INTO forcli (id, cpf, nome) VALUES (2, '16899535009', 'João Pereira');
INSERT INTO lancamento_saida (id, empresa_id, forcli_id, data, valor) VALUES (1, 1, 1, '2025-03-10', 800.00);
INSERT INTO lancamento_saida (id, empresa_id, forcli_id, data, valor) VALUES (2, 2, 1, '2025-08-20', 450.50);
INSERT INTO lancamento_saida (id, empresa_id, forcli_id, data, valor) VALUES (3, 1, 2, '2025-05-02', 300.00);
INSERT INTO beneficiario (id, forcli_id, cpf, nome, data_nascimento) VALUES (1, 1, '71428793860', 'Ana Conceição', '2012-04-15');
INSERT INTO beneficiario (id, forcli_id, cpf, nome, data_nascimento) VALUES (2, 1, '87748248800', 'Pedro Conceição', '2015-09-30');
INSERT INTO lancamento_saida_beneficiario (lancamento_saida_id, beneficiario_id, valor) VALUES (1, 1, 200.00);
INSERT INTO lancamento_saida_beneficiario (lancamento_saida_id, beneficiario_id, valor) VALUES (2, 2, 150.50);
